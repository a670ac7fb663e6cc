/*
 * Runs the background-removal step for the processing screen and reports its progress through the
 * loading, ready and result LiveData. The view model keeps no bitmaps itself: every instance reads
 * and writes one static BlurSessionHolder. The companion functions take the view model as a
 * parameter. removeBackground decodes the photo on the IO dispatcher and hands the original to
 * cutOutRepository with a CutOutListener. setBitmaps fills the cut-out's shape with a solid
 * colour, saves that image and the cut-out through saveUtils, then reloads the filters. State
 * changes go through postValue, so any thread can update observers.
 */
package com.mirator.ui.processing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ai.prinolix.gallery.utils.Event
import app.editor.AppliedFilter
import app.editor.BitmapEffect
import app.editor.BitmapSaver
import app.editor.BlurSessionHolder
import app.editor.CutOutListener
import app.editor.FaceDetectionManager
import app.editor.FilterRepository
import app.editor.ProcessingState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import javax.inject.Inject

/**
 * Holds the processing screen's loading, ready and result state, and shares one process-wide
 * session (BlurSessionHolder) through sharedState.
 */
class ModelProcessingViewModel @Inject constructor(
    private val cutOutRepository: BitmapEffect,
    private val faceDetectionManager: FaceDetectionManager,
    private val saveUtils: BitmapSaver,
    private var filterRepository: FilterRepository
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    var loadingLiveData: LiveData<Boolean> = loading

    var ready = MutableLiveData<Boolean>()
    val readyLiveData: LiveData<Boolean> = ready

    var result = MutableLiveData<Event<ProcessingState>>()
    val resultLiveData: LiveData<Event<ProcessingState>> = result

    /**
     * Main-dispatcher scope with its own Job. onCleared cancels it, which stops coroutines from
     * removeBackground and launchProcessing. The filter load that setBitmaps starts runs in its
     * own IO scope and is not cancelled here.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * init always assigns this, so the !! in removeBackground holds unless something later sets it
     * to null.
     */
    var sharedState: BlurSessionHolder? = null

    init {
        // Lazily create the shared session
        if (BlurSessionHolder.instance == null) {
            // The holder is static, so a second view model instance reuses the first one's session
            // and bitmaps.
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        sharedState = BlurSessionHolder.instance
        // Ready is true only when both the original and the cut-out are already present;
        // postValue delivers it to observers later.
        val has = sharedState!!.bitmapsModel.checkIntegrityOfBitmaps()
        ready.postValue(has)
    }

    public override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    companion object {
        /**
         * Decodes the picked photo into the session and cuts the person out of it with
         * cutOutRepository; CutOutListener posts Success once the session holds both. A photo that
         * cannot be read, or a failed cut-out, posts Error.
         */
        @JvmStatic
        fun removeBackground(vm: ModelProcessingViewModel, context: Context) {
            vm.loading.postValue(true)
            vm.scope.launch {
                try {
                    val state = vm.sharedState!!
                    // Decoding runs on IO. The coroutine then resumes on Main before it reads
                    // originalBitmap.
                    withContext(Dispatchers.IO) { state.loadBitmap(context) }
                    val original = state.bitmapsModel.originalBitmap
                        ?: throw IOException("Cannot decode " + BlurSessionHolder.path)
                    // An exception thrown by this call itself lands in the catch below. Results
                    // that arrive later go only through the listener.
                    vm.cutOutRepository(true, original, CutOutListener(vm))
                } catch (e: Exception) {
                    vm.loading.postValue(false)
                    vm.result.postValue(Event(ProcessingState.Error(e.message)))
                }
            }
        }

        @JvmStatic
        fun launchProcessing(vm: ModelProcessingViewModel, context: Context, taskId: Long) {
            // setBitmaps is not a suspend function, so this runs its compositing and PNG saves on
            // the main thread.
            vm.scope.launch {
                setBitmaps(vm, context)
            }
        }

        @JvmStatic
        fun setBitmaps(vm: ModelProcessingViewModel, context: Context) {
            try {
                val state = vm.sharedState
                // Despite the local name, this is the cut-out. If it is null, background stays
                // null and both saves receive null.
                val original = state?.bitmapsModel?.transparentBitmap
                val bgColor = context.resources.getColor(2131100519)

                val background = original?.let { bmp ->
                    val w = bmp.width
                    val h = bmp.height
                    // For example, a 400x600 cut-out gives a 400x600 ARGB_8888 bitmap covered
                    // entirely in bgColor.
                    val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    Canvas(result).apply {
                        val p = Paint().apply { color = bgColor }
                        drawRect(0f, 0f, w.toFloat(), h.toFloat(), p)
                    }
                    // Mask the solid background with the cut-out's alpha
                    result?.let { fill ->
                        val masked = Bitmap.createBitmap(fill.width, fill.height, fill.config)
                        val canvas = Canvas(masked)
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                        canvas.drawBitmap(fill, 0f, 0f, paint)
                        // With DST_IN the fill already drawn is kept in proportion to the
                        // cut-out's alpha. Pixels where the cut-out has alpha 0 become
                        // transparent, alpha 255 keeps the colour, and alpha 128 leaves it about
                        // half opaque.
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                        canvas.drawBitmap(bmp, 0f, 0f, paint)
                        masked
                    }
                }

                // The masked fill is saved first, then the cut-out itself.
                vm.saveUtils.saveTransparentPng(background, 1)

                val origState = vm.sharedState
                val originalBmp = origState?.bitmapsModel?.transparentBitmap
                vm.saveUtils.saveTransparentPng(originalBmp, 0)

                val repo = vm.filterRepository
                val appliedFilter = AppliedFilter(vm)
                // filterList is static and shared, so entries from an earlier run are dropped
                // before loadFilters fills it again.
                if (FilterRepository.filterList.size > 0) {
                    FilterRepository.filterList.clear()
                }
                // The load runs on a new IO scope that is not tied to the view model. Its results
                // go to the AppliedFilter built for this view model.
                CoroutineScope(Dispatchers.IO).launch {
                    repo.loadFilters(appliedFilter)
                }

            } catch (e: Exception) {
                // Unlike removeBackground, a failure here posts no Error result. It only clears
                // loading and records the exception.
                vm.loading.postValue(false)
                FirebaseCrashlytics.getInstance().recordException(Exception("ModelProcessingVeiwModel setBitmaps..." + e.message))
            }
        }
    }
}
