package app.editor

import ai.prinolix.gallery.utils.Event
import android.graphics.Bitmap
import com.mirator.ui.processing.ModelProcessingViewModel

/**
 * Keeps the cut-out in the session of [vm] and posts Success; a cut-out that gave no bitmap posts
 * Error.
 */
class CutOutListener(private val vm: ModelProcessingViewModel) : EffectOptions {
    override fun onImageReady(bitmap: Bitmap?, isSuccess: Boolean) {
        if (bitmap != null && isSuccess) {
            vm.sharedState!!.bitmapsModel.transparentBitmap = bitmap
            vm.result.postValue(Event(ProcessingState.Success))
        } else {
            vm.loading.postValue(false)
            vm.result.postValue(Event(ProcessingState.Error("no cut-out")))
        }
    }
}
