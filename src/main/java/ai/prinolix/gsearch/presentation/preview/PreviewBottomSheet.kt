/*
 * Shows one GoogleImage in a bottom-sheet dialog and lets the user pick its full-resolution
 * bitmap. Each call to show() while hidden builds a fresh UI, displays the dialog and then hides
 * the status bar. loadImage starts a Glide bitmap request. Its listener updates the views, such as
 * the spinner, the use button and the image, or handles the failure. The CustomTarget stores the
 * decoded bitmap in the bitmap field. The use button reads that field, hands it to the view model
 * and dismisses. A failed load either dismisses and posts an error message to the view model, or
 * shows a snackbar whose action runs loadImage again.
 */
package ai.prinolix.gsearch.presentation.preview

import ai.prinolix.gsearch.R
import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.databinding.GsearchSheetPreviewBinding
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel
import ai.prinolix.gallery.utils.Event
import ai.prinolix.gsearch.utils.GlideUtils
import ai.prinolix.gsearch.utils.invisible
import ai.prinolix.gsearch.utils.visible

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager

import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

internal class PreviewBottomSheet(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: GsearchViewModel,
    private val photo: GoogleImage,
    private val parentHeight: Int
) : BottomSheetDialog(context, R.style.VyroUnsplashBottomSheetDialogTheme) {

    /**
     * Inflated anew by setupUI on every show(), so any access before the first show() throws.
     */
    private lateinit var binding: GsearchSheetPreviewBinding

    /**
     * Stays null until the Glide target receives a loaded bitmap, which keeps clicks on the use
     * button from doing anything before then.
     */
    private var bitmap: Bitmap? = null

    override fun show() {
        // Without this guard a second call would re-inflate the layout and restart the image load.
        if (isShowing) return
        // Builds the content view before super.show(), so the dialog appears with its layout
        // already in place.
        setupUI()
        super.show()
        hideStatusBar()
    }

    private fun hideStatusBar() {
        // On API 30 and above the window's insets controller hides the status bar; older versions
        // fall back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    private fun setupUI() {
        binding = GsearchSheetPreviewBinding.inflate(layoutInflater, null, false)
        // The binding variables are set before the root view is attached, so the layout's
        // data-binding expressions have the photo, view model and lifecycle owner to work with.
        setupBinding()
        setContentView(binding.root)
        setHeight()
        loadImage()
        setupButton()
    }

    private fun setupBinding() {
        binding.photo = photo
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
    }

    private fun setHeight() {
        // The collapsed sheet opens at the height the caller passed; for example, a parentHeight
        // of 1200 px peeks at 1200 px.
        behavior.peekHeight = parentHeight
    }

    private fun loadImage() {
        // This runs on every load, including retries, so the spinner shows and selection stays
        // blocked until a load succeeds.
        binding.pImageLoader.visible()
        binding.bUse.isEnabled = false

        // A solid drawable in the surface colour fills the image view at once and also serves as
        // Glide's placeholder.
        val drawable = context.resources.getColor(R.color.colorSurface).toDrawable()
        binding.ivPhoto.setImageDrawable(drawable)

        Glide.with(context)
            .asBitmap()
            .load(photo.originalImageUrl)
            .placeholder(drawable)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // When the exception check holds, the sheet closes and reports the error; any
                    // other failure is offered as a retry.
                    if (GlideUtils.isImageNotAvailable(e))
                        onImageNotAvailable()
                    else
                        onImageLoadingFail()

                    // Returning false lets Glide still pass the failure on to the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false below lets the CustomTarget receive the same bitmap after
                    // the view has been updated.
                    onImageLoadingSuccess(resource)

                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // This is the only place the bitmap field is set.
                    bitmap = resource
                }
            })
    }

    private fun onImageLoadingFail() {
        binding.pImageLoader.invisible()
        val message = context.getString(R.string.gsearch_no_internet)
        val retry = context.getString(R.string.gsearch_retry)
        // An indefinite snackbar stays until its action is tapped; the retry runs loadImage again,
        // which shows the spinner and disables the button once more.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(retry) {
                loadImage()
            }.apply { view.elevation = 1000f }.show()
    }

    private fun onImageNotAvailable() {
        // The message goes out through postValue on the view model's shortErrorMessage, for the
        // screen that observes it.
        dismiss()
        val errorMessage = context.getString(R.string.gsearch_image_not_available)
        viewModel.shortErrorMessage.postValue(Event(errorMessage))
    }

    private fun onImageLoadingSuccess(resource: Bitmap?) {
        binding.pImageLoader.invisible()
        binding.bUse.isEnabled = true
        binding.ivPhoto.setImageBitmap(resource)
    }

    private fun setupButton() {
        binding.bUse.setOnClickListener {
            // The bitmap is only available once the image has been loaded.
            bitmap?.let{
                // Posts the bitmap to the view model's imageSelected stream, then closes the
                // sheet.
                viewModel.selectImage(it)
                dismiss()
            }
        }
    }
}
