/*
 * Runs the photo editor screen: it shows the current picture, lists tools read from a JSON asset,
 * and opens each tool as a fragment stacked over the preview. Each edit step is an image URI in
 * the view model's stackEditList, and currentIndex points at the step shown. Undo and redo move
 * that index, decode the step on the IO dispatcher into the shared BlurSessionHolder session, then
 * reload the preview on the main thread. onCreate seeds the list from the session's edited bitmap
 * on first entry, or else restores the preview from the list. Saving may first show a rating
 * dialog; the view model's result event is handled by SaveResultHandler.
 */
package com.mirator.photoeditorone.editor.ui.activities

import ai.prinolix.gallery.utils.EventObserver
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirator.Interfaces.ViewClickListener
import com.mirator.photoeditorone.R
import com.mirator.photoeditorone.editor.models.BaseFragmentElements
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel
import com.mirator.photoeditorone.editor.views.TouchView
import com.mirator.ui.selector.ImageSelectorActivity
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.idik.lib.cipher.so.CipherClient
import app.editor.BitmapFileWriter
import app.editor.BlurSessionHolder
import app.editor.CompareTouchListener
import app.editor.ConsentDialog
import app.editor.EditorCropHost
import app.editor.EditorObserver
import app.editor.EditorViewCallbacks
import app.editor.OpenSettingsListener
import app.editor.PermissionHelper
import app.editor.PermissionRationaleListener2
import app.editor.RatingCallbackImpl
import app.editor.RemoteConfig
import app.editor.SaveResultHandler
import app.editor.StickerFileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mirator.AiBlurEditor.databinding.ActivityMainBinding
import com.mirator.photoeditorone.editor.ui.adapters.BaseElementsAdapter
import com.mirator.photoeditorone.editor.ui.fragments.AdjustStructureFragment
import com.mirator.photoeditorone.editor.ui.fragments.FilterOrOverlayFragment
import com.mirator.photoeditorone.editor.ui.fragments.FitFinalFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.MenuStickerFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.MenuTextFragment

/**
 * Uses two overloads of onClick: one for tool entries from BaseElementsAdapter and one for the
 * toolbar views (undo, redo, save, back).
 */
class EditorMainActivity : Hilt_EditorMainActivity(), EditorViewCallbacks,
    BaseElementsAdapter.OnElementClickListener, View.OnClickListener {

    /**
     * Activity-scoped through viewModels(), so it and its stackEditList outlive a configuration
     * change; this is what lets onCreate's restore branch find earlier steps.
     */
    val viewModel: EditorViewModel by viewModels()
    private val cropFileName = "SampleCropImage"
    /**
     * Set in onCreate and cleared in onDestroy. Most callers use safe calls, but loadImage
     * dereferences it with !!, so it must only run while the activity is alive.
     */
    var binding: ActivityMainBinding? = null
    /**
     * Each scope below owns its own Job, so onDestroy can cancel undo, redo and save work
     * separately.
     */
    private val saveJob: Job = Job()
    private val previousJob: Job = Job()
    private val nextJob: Job = Job()
    private val saveScope = CoroutineScope(Dispatchers.Main + saveJob)
    private val previousScope = CoroutineScope(Dispatchers.Main + previousJob)
    private val nextScope = CoroutineScope(Dispatchers.Main + nextJob)
    private var bitmapIndex = 0
    /**
     * Index into viewModel.stackEditList of the step on screen; 0 is the first step written in
     * onCreate.
     */
    var currentIndex = 0
    /**
     * Built once with this activity and handed to the rating dialog as its listener.
     */
    private val ratingCallback: ViewClickListener = RatingCallbackImpl(this)

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onCropResult(result: EditorCropHost.Result?) {
        result!!
    }

    /**
     * Sets the title from the element's name, then picks the tool by fId. Ids 1 to 8 each open a
     * tool fragment; any other id changes only the title.
     */
    override fun onClick(fragmentElement: BaseFragmentElements.FragmentElement) {
        binding?.titleView?.text = StringBuilder("").append(fragmentElement.fName).toString()

        when (fragmentElement.fId) {
            1 -> {
                // The crop works on the picture shown, the step at currentIndex, so earlier
                // edits stay in it. The crop output always goes to the same cache file, so each
                // crop replaces the last.
                val cropUri = viewModel.stackEditList[currentIndex]
                val croppedFile = File(cacheDir, cropFileName)
                val croppedUri = Uri.fromFile(croppedFile)
                val intent = Intent()
                val extras = Bundle()
                // The crop fragment reads its source and its output target from these keys.
                extras.putParcelable("com.mirator.AiBlurEditor.InputUri", cropUri)
                extras.putParcelable("com.mirator.AiBlurEditor.OutputUri", croppedUri)
                extras.putFloat("com.mirator.AiBlurEditor.AspectRatioX", 0f)
                extras.putFloat("com.mirator.AiBlurEditor.AspectRatioY", 0f)
                val options = Bundle()
                options.putString(
                    "com.mirator.AiBlurEditor.CompressionFormatName",
                    Bitmap.CompressFormat.JPEG.name
                )
                // Output is JPEG at quality 100, so each crop adds no further compression loss.
                options.putInt("com.mirator.AiBlurEditor.CompressionQuality", 100)
                options.putBoolean("com.mirator.AiBlurEditor.HideBottomControls", false)
                options.putBoolean("com.mirator.AiBlurEditor.FreeStyleCrop", true)
                // Merges the options into the same bundle, so the crop fragment gets every setting
                // from a single flat arguments bundle.
                extras.putAll(options)
                intent.putExtras(extras)
                val cropFragment = EditorCropHost()
                // The Intent only carries the bundle; its extras become the fragment's arguments.
                cropFragment.arguments = intent.extras!!
                showFragment(cropFragment)
            }
            2 -> {
                // Filters and Overlay share FilterOrOverlayFragment and differ only in the "data"
                // string passed to it.
                val title = "Filters"
                val fragment = FilterOrOverlayFragment()
                val bundle = Bundle()
                bundle.putString("data", title)
                fragment.arguments = bundle
                showFragment(fragment)
            }
            3 -> {
                val fragment = FilterOrOverlayFragment()
                val bundle = Bundle()
                bundle.putString("data", "Overlay")
                fragment.arguments = bundle
                showFragment(fragment)
            }
            4 -> showFragment(AdjustStructureFragment.newInstance("Adjustments"))
            5 -> showFragment(AdjustStructureFragment.newInstance("Structure"))
            6 -> {
                val fragment = FitFinalFragment()
                // Arguments must be set before requireArguments is called, because
                // requireArguments throws when no arguments exist; the string is then written into
                // that same bundle.
                fragment.arguments = Bundle()
                fragment.requireArguments().putString("data", "Fit")
                showFragment(fragment)
            }
            7 -> {
                val fragment = MenuStickerFragment()
                val bundle = Bundle()
                bundle.putString("data", "Stickers")
                fragment.arguments = bundle
                showFragment(fragment)
            }
            8 -> {
                // Android 13 and later ask for READ_MEDIA_IMAGES, earlier versions for
                // WRITE_EXTERNAL_STORAGE; either way the tool opens once the permission is held.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Request code 999 is the one onRequestPermissionsResult checks before opening
                    // the Text tool.
                    if (PermissionHelper.needsPermission(this, "android.permission.READ_MEDIA_IMAGES")) {
                        PermissionHelper.requestPermissions(
                            this,
                            arrayOf("android.permission.READ_MEDIA_IMAGES"),
                            999
                        )
                    } else
                        showFragment(MenuTextFragment.newInstance("Text"))
                } else {
                    if (PermissionHelper.needsPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        PermissionHelper.requestPermissions(
                            this,
                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                            999
                        )
                    } else
                        showFragment(MenuTextFragment.newInstance("Text"))
                }
            }
        }
    }

    /**
     * Same transaction as showFragment, but commitAllowingStateLoss does not throw after state has
     * been saved; the added fragment can then be lost if the activity is restored.
     */
    fun showFragmentAllowingStateLoss(fragment: androidx.fragment.app.Fragment) {
        val supportFragmentManager: FragmentManager = supportFragmentManager
        supportFragmentManager
            .beginTransaction()
            .add(R.id.sub_fragments_view, fragment, "tag")
            .addToBackStack("tag name")
            .commitAllowingStateLoss()
    }

    /**
     * Reads currentIndex on the IO thread after the redo click has already moved it. If
     * openInputStream returns null, the session's edited bitmap becomes null. The preview is then
     * reloaded on the main thread.
     */
    private fun nextSuspend() = nextScope.launch {
        withContext(Dispatchers.IO) {
            val cropUri = viewModel.stackEditList[currentIndex] as Uri
            // The step shown becomes the session's edited bitmap, so the tools and the save go
            // on from it.
            BlurSessionHolder.obtain().bitmapsModel.editedBitmap =
                contentResolver.openInputStream(cropUri)?.use(BitmapFactory::decodeStream)
            withContext(Dispatchers.Main) {
                loadImage(cropUri)
            }
        }
    }

    /**
     * Starts a save only when the view model has a current URI. The save runs in viewModelScope on
     * the IO dispatcher, so it is tied to the view model rather than this activity, and its
     * outcome arrives through resultEvent.
     */
    fun saveImage() {
        if (viewModel.currentUri() != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.saveCurrentImage(this@EditorMainActivity)
            }
        }
    }

    /**
     * A disabled redo button is dimmed to half alpha; setPreviousEnabled does the same for undo.
     */
    fun setNextEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.redoView?.alpha = 1f
            binding?.redoView?.isEnabled = true
        } else {
            binding?.redoView?.alpha = 0.5f
            binding?.redoView?.isEnabled = false
        }
    }

    fun setPreviousEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.undoView?.alpha = 1f
            binding?.undoView?.isEnabled = true
        } else {
            binding?.undoView?.alpha = 0.5f
            binding?.undoView?.isEnabled = false
        }
    }

    /**
     * Hides the undo/redo spinner even when the URI is null. Glide's disk and memory caches are
     * skipped, so a file rewritten under the same URI, such as the crop output, is decoded afresh
     * instead of being served stale.
     */
    fun loadImage(cropUri: Uri?) {
        binding?.undoRedoProgress?.visibility = View.GONE
        if (cropUri != null) {
            Glide.with(this@EditorMainActivity)
                .asBitmap()
                .load(cropUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding!!.imagePreview)
        }
    }

    /**
     * Same steps as nextSuspend, run in previousScope after an undo click has lowered
     * currentIndex.
     */
    private fun previousSuspend() = previousScope.launch {
        withContext(Dispatchers.IO) {
            val cropUri = viewModel.stackEditList[currentIndex] as Uri
            // The step shown becomes the session's edited bitmap, so the tools and the save go
            // on from it.
            BlurSessionHolder.obtain().bitmapsModel.editedBitmap =
                contentResolver.openInputStream(cropUri)?.use(BitmapFactory::decodeStream)
            withContext(Dispatchers.Main) {
                loadImage(cropUri)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.redo_view -> {
                binding?.undoRedoProgress?.visibility = View.VISIBLE
                // Example: with 3 steps at index 0, the first redo moves to 1 and leaves redo
                // enabled; the next redo moves to 2, which equals size - 1, so redo is disabled.
                // Undo is always enabled after a redo.
                val size = viewModel.stackEditList.size
                currentIndex++
                setPreviousEnabled(true)
                if (currentIndex == size - 1)
                    setNextEnabled(false)
                else
                    setNextEnabled(true)
                nextSuspend()
            }
            R.id.undo_view -> {
                binding?.undoRedoProgress?.visibility = View.VISIBLE
                if (viewModel.stackEditList.size > 0) {
                    // Example: going from 1 to 0 disables undo. Redo is always re-enabled, because
                    // a later step now exists.
                    currentIndex--
                    if (currentIndex == 0)
                        setPreviousEnabled(false)
                    else
                        setPreviousEnabled(true)
                    setNextEnabled(true)
                    previousSuspend()
                } else {
                    setPreviousEnabled(false)
                    setNextEnabled(true)
                }
            }
            R.id.save_image_view -> {
                // The rating dialog appears unless the "UserNever" flag is set or the activity is
                // finishing or destroyed. In that branch this code does not start the save;
                // ratingCallback is the dialog's listener. Otherwise the save starts directly.
                if (!getSharedPreferences("UserNever", Context.MODE_PRIVATE).getBoolean("UserNever", false)
                    && !isFinishing && !isDestroyed
                ) {
                    val callback = ratingCallback
                    // show only commits a fragment transaction, so the listener and flags set
                    // right after it are in place before the dialog is created.
                    ConsentDialog().apply {
                        show(supportFragmentManager, "rating")
                        this.listener = callback
                        isCancelable = true
                        hideDontShow = false
                    }
                } else
                    saveImage()
            }
            R.id.back_view -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installs a VM policy with no detections, replacing whatever VM policy the process had
        // before.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val view = ActivityMainBinding.inflate(layoutInflater)
        binding = view
        setContentView(view.root)
        view.let { binding ->
            val json =
                StickerFileUtils.readAssetText(
                    this@EditorMainActivity,
                    CipherClient.basePath()
                )
            val listType = object : TypeToken<BaseFragmentElements>() {}.type
            val data = Gson().fromJson<Any>(json, listType) as BaseFragmentElements

            binding.featureRecyclerView.adapter = BaseElementsAdapter(
                this@EditorMainActivity,
                data.fragmentElements,
                this@EditorMainActivity
            )

            // Save outcomes are delivered as one-shot events, so each result is handled once by
            // SaveResultHandler.
            viewModel.resultEvent.observe(this, EventObserver(SaveResultHandler(this)))
            binding.let {
                // The session holder is created when missing here and again in the initial-load
                // branch, the empty-list branch and onResume, so each read below finds an
                // instance.
                if (BlurSessionHolder.instance == null) {
                    BlurSessionHolder.instance = BlurSessionHolder()
                }
                val bitmap = BlurSessionHolder.instance?.bitmapsModel?.editedBitmap
                // A mutable copy goes to Glide, not the session's own bitmap. The compare view
                // keeps the edited picture as it was on entry, and the touch listener is attached
                // only when that bitmap exists.
                bitmap?.let { bitmap -> bitmap.copy(bitmap.config, true) }
                    ?.let { it1 ->
                        Glide.with(it.defaultImageView.context).load(it1).into(it.defaultImageView)
                        it.compareClickWrapper.setOnTouchListener(CompareTouchListener(binding))
                    }

                it.saveImageView.setOnClickListener(this)
                it.backView.setOnClickListener(this)
                it.undoView.setOnClickListener(this)
                it.redoView.setOnClickListener(this)


                // Both buttons start disabled; the branches below re-enable them to match the
                // restored list.
                setPreviousEnabled(false)
                setNextEnabled(false)

                // Editor state changes are handled by EditorObserver, which is given this
                // activity.
                viewModel.editorState.observe(this, EditorObserver(this))

                // First entry: the session's edited bitmap is written to a file and becomes step
                // 0. The flag is cleared before the write, so a later onCreate takes the restore
                // branch.
                if (BlurSessionHolder.needsInitialLoad) {
                    if (BlurSessionHolder.instance == null) {
                        BlurSessionHolder.instance = BlurSessionHolder()
                    }
                    val blurResultBitmap = BlurSessionHolder.instance?.bitmapsModel?.editedBitmap
                    BlurSessionHolder.run {
                        needsInitialLoad = false
                    }
                    // bitmapIndex is 0 here, so the file name is ".bitmap_initial0".
                    val fileName = ".bitmap_initial$bitmapIndex"
                    val bitmapSaveURL = blurResultBitmap?.let { bitmap ->
                        BitmapFileWriter.write(
                            this,
                            bitmap,
                            fileName
                        )
                    }
                    bitmapSaveURL?.let {
                        val cropUri = Uri.fromFile(it)
                        viewModel.stackEditList.add(cropUri)
                        loadImage(cropUri)

                    }
                    // When there is no edited bitmap or the write yields no file, the screen is
                    // left through onBackPressed.
                    if (bitmapSaveURL == null) {
                        onBackPressed()
                    }

                } else {
                    // Restore branch: the view model already holds steps, so the step at
                    // currentIndex is shown without adding a new one.
                    val size = viewModel.stackEditList.size
                    if (size > 0 && size != 0) {
                        val cropUri = viewModel.stackEditList[currentIndex] as Uri
                        Glide.with(this)
                            .asBitmap()
                            .load(cropUri)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.imagePreview)
                        // Cases: at a non-zero index, undo is enabled and redo is disabled at the
                        // end. At index 0 with more than one step, undo is off, redo is on, and
                        // the return skips the final setNextEnabled(false). At index 0 with one
                        // step, both buttons stay off.
                        if (currentIndex != 0)
                            setPreviousEnabled(true)
                        else {
                            if (size > 1) {
                                setPreviousEnabled(false)
                                setNextEnabled(true)
                                return
                            } else
                                setPreviousEnabled(false)
                        }
                    } else {
                        // With no steps, the preview shows the session's edited bitmap directly,
                        // and undo and redo stay disabled.
                        val requestManager = Glide.with(this)
                        if (BlurSessionHolder.instance == null) {
                            BlurSessionHolder.instance = BlurSessionHolder()
                        }
                        requestManager
                            .load(BlurSessionHolder.instance?.bitmapsModel?.editedBitmap)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.imagePreview)
                        setPreviousEnabled(false)
                    }
                    setNextEnabled(false)
                }
            }
        }
    }

    /**
     * The jobs are cancelled before binding is cleared. This way, the main-thread part of a
     * pending step load is cancelled rather than reaching loadImage, which dereferences binding
     * with !!.
     */
    override fun onDestroy() {
        nextJob.cancel()
        previousJob.cancel()
        saveJob.cancel()
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 999 is handled, and only its first permission is checked.
        if (requestCode == 999 && permissions.isNotEmpty()) {
            val permission = permissions[0]
            // If a rationale should be shown, the permission was denied but can be asked for
            // again, so a non-cancelable dialog with PermissionRationaleListener2 is shown. If it
            // was granted, it is recorded in default preferences under the permission's name and
            // the Text tool opens. Otherwise, a non-cancelable dialog sends the user to settings
            // through OpenSettingsListener.
            if (shouldShowRequestPermissionRationale(permission)) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                builder.setTitle(R.string.need_storage_permissions_title)
                builder.setMessage(R.string.need_storage_permissions_message)
                builder.setPositiveButton(
                    android.R.string.ok,
                    PermissionRationaleListener2(this)
                )
                builder.create().show()
            } else if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean(permission, true).apply()
                showFragment(MenuTextFragment.newInstance("Text"))
            } else {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                builder.setTitle(R.string.need_storage_permissions_title)
                builder.setMessage("please go to settings")
                builder.setPositiveButton(
                    android.R.string.ok,
                    OpenSettingsListener(this)
                )
                builder.create().show()
            }
        }
    }

    /**
     * Runs on every resume: if the session has no original bitmap, the image selector is started
     * and this screen finishes, so the editor does not stay open without a source picture.
     */
    override fun onResume() {
        super.onResume()
        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        val bitmap = BlurSessionHolder.instance?.bitmapsModel?.originalBitmap
        if (bitmap == null) {
            startActivity(Intent(this, ImageSelectorActivity::class.java))
            finish()
        }
    }

    /**
     * Adds the tool on top of sub_fragments_view under the same tag and puts it on the back stack,
     * so Back pops the tool. commit throws if called after state has been saved;
     * showFragmentAllowingStateLoss does not.
     */
    fun showFragment(fragment: Fragment) {
        val supportFragmentManager: FragmentManager = supportFragmentManager
        supportFragmentManager
            .beginTransaction()
            .add(R.id.sub_fragments_view, fragment, "tag")
            .addToBackStack("tag name")
            .commit()
    }

    companion object {

        @JvmStatic
        fun getBitmapFromUri(context: Context, uri: Uri?): Bitmap? {
            var parcelFileDescriptor: ParcelFileDescriptor? = null
            var image: Bitmap? = null
            try {
                parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri!!, "r")
                val fileDescriptor: FileDescriptor = parcelFileDescriptor!!.fileDescriptor
                image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                parcelFileDescriptor.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return image
        }

        @JvmStatic
        fun enableSaveButton(activity: EditorMainActivity) {
            activity.binding?.let { binding ->
                binding.saveImageView.isEnabled = true
                binding.saveImageView.visibility = View.VISIBLE
                binding.saveImageProgress.visibility = View.INVISIBLE
            }
        }
    }
}
