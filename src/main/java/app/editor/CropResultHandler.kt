/*
 * Turns a finished crop into editor state. A successful crop URI is decoded by Glide into a bitmap
 * with no disk or memory caching, stored through the host's view model, and followed by a UI
 * runnable. A failed load shows a retry toast instead. Errors passed to reportError are converted
 * by the host and forwarded to its crop callback.
 */
package app.editor

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CropResultHandler(
    val fragment: EditorCropHost
) : CropResultListener {

    /**
     * CheckResult is suppressed because the FutureTarget returned by submit() is not kept, so
     * results arrive only through the listener.
     */
    @SuppressLint("CheckResult")
    override fun loadCroppedImage(
        resultUri: Uri,
        width: Int,
        height: Int,
        sampleWidth: Int,
        sampleHeight: Int
    ) {
        // Loads the cropped image as a bitmap without memory caching and hands it to the view model
        Glide.with(fragment.requireContext()).asBitmap().load(resultUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Because the listener runs off the main thread, the toast is posted through
                    // runOnUiThread.
                    fragment.requireActivity().runOnUiThread {
                        Toast.makeText(fragment.requireContext(), "please retry again.", Toast.LENGTH_SHORT).show()
                    }
                    // Returning false lets Glide go on with its default failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val bitmap = resource
                    // The view model is updated here, before CropResultUiRunnable is queued, so
                    // the UI step is posted only after updateBitmap returns.
                    fragment.viewModel.updateBitmap(bitmap)
                    val activity: Activity = fragment.requireActivity()
                    activity.runOnUiThread(CropResultUiRunnable(fragment))
                    return false
                }
            })
            // submit() loads at the original size and calls the listener on Glide's own thread.
            .submit()
    }

    override fun reportError(t: Throwable) {
        // cropCallback must be set before any error is reported, or the !! throws
        // NullPointerException.
        val callback = fragment.cropCallback!!
        callback.onCropResult(fragment.errorFor(t))
    }
}
