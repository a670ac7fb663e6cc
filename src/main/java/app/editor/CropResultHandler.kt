package app.editor

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast

class CropResultHandler(
    val fragment: EditorCropHost
) : CropResultListener {

    @SuppressLint("CheckResult")
    override fun loadCroppedImage(
        resultUri: Uri,
        width: Int,
        height: Int,
        sampleWidth: Int,
        sampleHeight: Int
    ) {
        // Loads the cropped image as a bitmap without memory caching and hands it to the view model
        val request = a9.e(fragment.requireContext()).a().H(resultUri)
            .d(ob.b)
            .r(true)
            .G(object : hi {
                override fun onLoadFailed(
                    e: vb?,
                    model: Any?,
                    target: ti?,
                    isFirstResource: Boolean
                ): Boolean {
                    Toast.makeText(fragment.requireContext(), "please retry again.", Toast.LENGTH_SHORT).show()
                    return false
                }

                override fun onResourceReady(
                    resource: Any?,
                    model: Any?,
                    target: ti,
                    dataSource: s9?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Throws ClassCastException if the loaded resource is null or not a Bitmap.
                    val bitmap = resource as Bitmap
                    fragment.viewModel.updateBitmap(bitmap)
                    val activity: Activity = fragment.requireActivity()
                    // The bitmap is stored in the view model before the UI runnable is posted, so
                    // the runnable sees the new value. runOnUiThread keeps its view work on the
                    // main thread.
                    activity.runOnUiThread(CropResultUiRunnable(fragment))
                    return false
                }
            })
        val target = gi(Int.MIN_VALUE, Int.MIN_VALUE)
        request.E(target, target, request, gj.b)
    }

    override fun reportError(t: Throwable) {
        // Throws NullPointerException when no crop callback is set.
        val callback = fragment.cropCallback!!
        callback.onCropError(fragment.errorFor(t))
    }
}
