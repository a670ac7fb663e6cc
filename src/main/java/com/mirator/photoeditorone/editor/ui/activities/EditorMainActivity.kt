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
import app.editor.AssetTextReader
import app.editor.BitmapFileWriter
import app.editor.BlurSessionHolder
import app.editor.CompareTouchListener
import app.editor.DiskCacheStrategy
import app.editor.EditorBaseActivity
import app.editor.EditorCropActivity
import app.editor.EditorCropHost
import app.editor.EditorEventCallback
import app.editor.EditorFragment
import app.editor.EditorLayoutBinding
import app.editor.EditorObserver
import app.editor.EditorViewCallbacks
import app.editor.FilterOrOverlayFragment
import app.editor.FitEditorFragment
import app.editor.FragmentElementAdapter
import app.editor.ImageLoader
import app.editor.OpenSettingsListener
import app.editor.PermissionHelper
import app.editor.PermissionRationaleListener2
import app.editor.RatingCallbackImpl
import app.editor.RatingDialogFragment
import app.editor.RemoteConfigHolder
import app.editor.StickerEditorFragment
import app.editor.TextEditorFragment

class EditorMainActivity : EditorBaseActivity(), EditorViewCallbacks,
    FragmentElementAdapter.FragmentElementListener, View.OnClickListener {

    private val viewModel: EditorViewModel by viewModels()
    private val cropFileName = "SampleCropImage"
    var binding: EditorLayoutBinding? = null
    /**
     * Each scope has its own Job on the main dispatcher, so next, previous and save coroutines are
     * tracked apart.
     */
    private val saveJob: Job = Job()
    private val previousJob: Job = Job()
    private val nextJob: Job = Job()
    private val saveScope = CoroutineScope(Dispatchers.Main + saveJob)
    private val previousScope = CoroutineScope(Dispatchers.Main + previousJob)
    private val nextScope = CoroutineScope(Dispatchers.Main + nextJob)
    private var bitmapIndex = 0
    /**
     * Position in viewModel.stackEditList of the image shown in touchView.
     */
    private var currentIndex = 0
    private val ratingCallback: ViewClickListener = RatingCallbackImpl(this)

    @Inject
    lateinit var remoteConfig: RemoteConfigHolder

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onCropResult(result: EditorCropHost.Result?) {
        result!!
    }

    override fun onElementSelected(fragmentElement: BaseFragmentElements.FragmentElement) {
        binding?.titleText?.text = StringBuilder("").append(fragmentElement.fName).toString()

        when (fragmentElement.fId) {
            1 -> {
                val cropUri = BlurSessionHolder.sourceUri!!
                // The crop output always goes to the same cache file, so each crop replaces the
                // last.
                val croppedFile = File(cacheDir, cropFileName)
                val croppedUri = Uri.fromFile(croppedFile)
                val intent = Intent()
                val extras = Bundle()
                extras.putParcelable("com.mirator.AiBlurEditor.InputUri", cropUri)
                extras.putParcelable("com.mirator.AiBlurEditor.OutputUri", croppedUri)
                extras.putFloat("com.mirator.AiBlurEditor.AspectRatioX", 0f)
                extras.putFloat("com.mirator.AiBlurEditor.AspectRatioY", 0f)
                val options = Bundle()
                options.putString(
                    "com.mirator.AiBlurEditor.CompressionFormatName",
                    Bitmap.CompressFormat.JPEG.name
                )
                options.putInt("com.mirator.AiBlurEditor.CompressionQuality", 100)
                options.putBoolean("com.mirator.AiBlurEditor.HideBottomControls", false)
                options.putBoolean("com.mirator.AiBlurEditor.FreeStyleCrop", true)
                // The options are merged flat into the same bundle, so the fragment reads every
                // key from one level.
                extras.putAll(options)
                // The Intent is never started; it only carries the extras that become the crop
                // fragment's arguments.
                intent.setClass(this, EditorCropActivity::class.java)
                intent.putExtras(extras)
                val cropFragment = EditorCropHost()
                cropFragment.arguments = intent.extras!!
                showFragment(cropFragment)
            }
            2 -> {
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
            4 -> showFragment(EditorFragment.newInstance("Adjustments"))
            5 -> showFragment(EditorFragment.newInstance("Structure"))
            6 -> {
                val fragment = FitEditorFragment()
                fragment.arguments = Bundle()
                // Arguments must be set first, or requireArguments throws IllegalStateException.
                fragment.requireArguments().putString("data", "Fit")
                showFragment(fragment)
            }
            7 -> {
                val fragment = StickerEditorFragment()
                val bundle = Bundle()
                bundle.putString("data", "Stickers")
                fragment.arguments = bundle
                showFragment(fragment)
            }
            8 -> {
                if (Build.VERSION.SDK_INT < 33) {
                    if (PermissionHelper.needsPermission(this, "android.permission.READ_MEDIA_IMAGES")) {
                        // Request code 999 is the one onRequestPermissionsResult handles.
                        PermissionHelper.requestPermissions(
                            this,
                            arrayOf("android.permission.READ_MEDIA_IMAGES"),
                            999
                        )
                    } else
                        showFragment(TextEditorFragment.newInstance("Text"))
                    if (PermissionHelper.needsPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        PermissionHelper.requestPermissions(
                            this,
                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                            999
                        )
                    } else
                        showFragment(TextEditorFragment.newInstance("Text"))
                }
            }
        }
    }

    /**
     * Same as showFragment, but commitAllowingStateLoss does not throw after onSaveInstanceState;
     * the transaction may be lost if state is restored.
     */
    fun showFragmentAllowingStateLoss(fragment: androidx.fragment.app.Fragment) {
        val supportFragmentManager: FragmentManager = supportFragmentManager
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, fragment, "tag")
            .addToBackStack("tag name")
            .commitAllowingStateLoss()
    }

    /**
     * currentIndex is read when the coroutine runs, not when it is launched. The cast throws
     * ClassCastException if the entry is not a Uri.
     */
    private fun nextSuspend() = nextScope.launch {
        withContext(Dispatchers.IO) {
            val cropUri = viewModel.stackEditList[currentIndex] as Uri
            withContext(Dispatchers.Main) {
                loadImage(cropUri)
            }
        }
    }

    /**
     * Does nothing without a current Uri. The save runs on IO in viewModelScope, which survives
     * configuration changes but is cancelled when the ViewModel is cleared.
     */
    private fun saveImage() {
        if (viewModel.currentUri() != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.saveCurrentImage(this@EditorMainActivity)
            }
        }
    }

    /**
     * previewImage serves as the next button; when disabled it is drawn at half alpha.
     */
    fun setNextEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.previewImage?.alpha = 1f
            binding?.previewImage?.isEnabled = true
        } else {
            binding?.previewImage?.alpha = 0.5f
            binding?.previewImage?.isEnabled = false
        }
    }

    /**
     * closeImage serves as the previous button, with the same half-alpha disabled look.
     */
    fun setPreviousEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.closeImage?.alpha = 1f
            binding?.closeImage?.isEnabled = true
        } else {
            binding?.closeImage?.alpha = 0.5f
            binding?.closeImage?.isEnabled = false
        }
    }

    /**
     * Hides the progress that onClick shows. Both caches are skipped so a file rewritten under the
     * same Uri is decoded again rather than served from cache. binding!! throws once onDestroy has
     * cleared binding.
     */
    private fun loadImage(cropUri: Uri?) {
        binding?.secondaryProgress?.visibility = View.GONE
        if (cropUri != null) {
            ImageLoader.with(this@EditorMainActivity)
                .asBitmap()
                .load(cropUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding!!.touchView)
        }
    }

    private fun previousSuspend() = previousScope.launch {
        withContext(Dispatchers.IO) {
            val cropUri = viewModel.stackEditList[currentIndex] as Uri
            withContext(Dispatchers.Main) {
                loadImage(cropUri)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.previewImage -> {
                binding?.secondaryProgress?.visibility = View.VISIBLE
                val size = viewModel.stackEditList.size
                // Nothing bounds this increment here; the next button is disabled at the last
                // index, which keeps currentIndex inside stackEditList. With size 3 and index 1,
                // the index becomes 2, which equals size - 1, so next is disabled.
                currentIndex++
                setPreviousEnabled(true)
                if (currentIndex == size - 1)
                    setNextEnabled(false)
                else
                    setNextEnabled(true)
                nextSuspend()
            }
            R.id.closeImage -> {
                binding?.secondaryProgress?.visibility = View.VISIBLE
                if (viewModel.stackEditList.size > 0) {
                    // Likewise relies on the previous button being disabled at index 0, so the
                    // index never goes below 0.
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
            R.id.overlayImage -> {
                // The rating dialog is shown unless "UserNever" is true. Only the else branch
                // saves here, so saving after the dialog is left to ratingCallback. The finishing
                // and destroyed checks keep the dialog off an activity that is going away.
                if (!getSharedPreferences("UserNever", Context.MODE_PRIVATE).getBoolean("UserNever", false)
                    && !isFinishing && !isDestroyed
                ) {
                    val callback = ratingCallback
                    RatingDialogFragment().apply {
                        show(supportFragmentManager, "rating")
                        // show() only schedules its commit, so these fields are set before the
                        // dialog's own lifecycle begins.
                        this.listener = callback
                        isCancelable = true
                        hideDontShow = false
                    }
                } else
                    saveImage()
            }
            R.id.imageView -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val rootView = layoutInflater.inflate(2131558436, null, false)

        // Looks up a required child view, failing with the resource name of the first missing one
        fun <T : View> requireView(id: Int): T = rootView.findViewById(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(rootView.resources.getResourceName(id))
            )

        val imageView = requireView<AppCompatImageView>(R.id.imageView)
        val contentLayout = requireView<ConstraintLayout>(2131362001)
        val backgroundImage = requireView<AppCompatImageView>(2131362034)
        val recyclerView = requireView<RecyclerView>(2131362121)
        val containerLayout = requireView<ConstraintLayout>(2131362143)
        val controlsLayout = requireView<ConstraintLayout>(2131362174)
        val touchView = requireView<TouchView>(2131362195)
        val previewImage = requireView<AppCompatImageView>(R.id.previewImage)
        val loadingProgress = requireView<ProgressBar>(2131362672)
        val overlayImage = requireView<AppCompatImageView>(R.id.overlayImage)
        val fragmentContainer = requireView<FrameLayout>(R.id.fragment_container)
        val titleText = requireView<AppCompatTextView>(2131362847)
        val secondaryProgress = requireView<ProgressBar>(2131362896)
        val closeImage = requireView<AppCompatImageView>(R.id.closeImage)
        // The inflated root must be a ConstraintLayout or this cast throws.
        val rootLayout = rootView as ConstraintLayout
        val view = EditorLayoutBinding(
            rootLayout, imageView, contentLayout, backgroundImage, recyclerView,
            containerLayout, controlsLayout, touchView, previewImage, loadingProgress, overlayImage,
            fragmentContainer, titleText, secondaryProgress, closeImage
        )
        binding = view
        setContentView(rootLayout)
        view.let { binding ->
            val json =
                AssetTextReader.readAssetText(
                    this@EditorMainActivity,
                    CipherClient.basePath()
                )
            val listType = object : TypeToken<BaseFragmentElements>() {}.type
            val data = Gson().fromJson<Any>(json, listType) as BaseFragmentElements

            binding.recyclerView.adapter = FragmentElementAdapter(
                this@EditorMainActivity,
                data.fragmentElements,
                this@EditorMainActivity
            )

            viewModel.resultEvent.observe(this, EventObserver(EditorEventCallback(this)))
            binding.let {
                if (BlurSessionHolder.instance == null) {
                    BlurSessionHolder.instance = BlurSessionHolder()
                }
                val bitmap = BlurSessionHolder.instance?.model?.editedBitmap
                // A mutable copy is shown, so the background does not share the holder's bitmap.
                // The compare touch listener is attached only when an edited bitmap exists.
                bitmap?.let { bitmap -> bitmap.copy(bitmap.config, true) }
                    ?.let { it1 ->
                        ImageLoader.with(it.backgroundImage.context).load(it1).into(it.backgroundImage)
                        it.contentLayout.setOnTouchListener(CompareTouchListener(binding))
                    }

                it.overlayImage.setOnClickListener(this)
                it.imageView.setOnClickListener(this)
                it.closeImage.setOnClickListener(this)
                it.previewImage.setOnClickListener(this)


                // Both buttons start disabled; the branches below re-enable them from the stack
                // state.
                setPreviousEnabled(false)
                setNextEnabled(false)

                viewModel.editorState.observe(this, EditorObserver(this))

                // Runs once per blur session: the flag is cleared before the write, so a failed
                // write is not retried. The edited bitmap becomes stack entry 0; with no bitmap or
                // no written file, the activity backs out.
                if (BlurSessionHolder.needsInitialLoad) {
                    if (BlurSessionHolder.instance == null) {
                        BlurSessionHolder.instance = BlurSessionHolder()
                    }
                    val blurResultBitmap = BlurSessionHolder.instance?.model?.editedBitmap
                    BlurSessionHolder.run {
                        needsInitialLoad = false
                    }
                    // bitmapIndex is never changed in this class, so this name is
                    // ".bitmap_initial0" each time and overwrites the previous file.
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
                    if (bitmapSaveURL == null) {
                        onBackPressed()
                    }

                } else {
                    // currentIndex starts at 0 on every new instance, so a non-empty stack reloads
                    // its first entry.
                    val size = viewModel.stackEditList.size
                    if (size > 0 && size != 0) {
                        val cropUri = viewModel.stackEditList[currentIndex] as Uri
                        ImageLoader.with(this)
                            .asBitmap()
                            .load(cropUri)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.touchView)
                        if (currentIndex != 0)
                            setPreviousEnabled(true)
                        else {
                            if (size > 1) {
                                setPreviousEnabled(false)
                                setNextEnabled(true)
                                // Returning here skips setNextEnabled(false) below, so the next
                                // button stays enabled while later entries exist.
                                return
                            } else
                                setPreviousEnabled(false)
                        }
                    } else {
                        // With an empty stack, the holder's edited bitmap is shown directly
                        // instead of a stack file.
                        val requestManager = ImageLoader.with(this)
                        if (BlurSessionHolder.instance == null) {
                            BlurSessionHolder.instance = BlurSessionHolder()
                        }
                        requestManager
                            .load(BlurSessionHolder.instance?.model?.editedBitmap)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.touchView)
                        setPreviousEnabled(false)
                    }
                    setNextEnabled(false)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleared so later binding?. calls become no-ops once the views are gone.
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
        // Only the first permission of a code-999 request is considered. Rationale is checked
        // first; it is false for a granted permission, so the granted branch stays reachable.
        if (requestCode == 999 && permissions.isNotEmpty()) {
            val permission = permissions[0]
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
                // Records the grant in default preferences, keyed by the permission name.
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean(permission, true).apply()
                showFragment(TextEditorFragment.newInstance("Text"))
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

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the activity never stays open without an original bitmap;
        // onCreate has already run by then.
        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        val bitmap = BlurSessionHolder.instance?.model?.originalBitmap
        if (bitmap == null) {
            startActivity(Intent(this, ImageSelectorActivity::class.java))
            finish()
        }
    }

    /**
     * Adds rather than replaces, so earlier fragments stay in the container under the back stack.
     * Every fragment gets the same tag.
     */
    fun showFragment(fragment: Fragment) {
        val supportFragmentManager: FragmentManager = supportFragmentManager
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, fragment, "tag")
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
                binding.overlayImage.isEnabled = true
                binding.overlayImage.visibility = View.VISIBLE
                binding.loadingProgress.visibility = View.INVISIBLE
            }
        }
    }
}
