package app.editor

import android.net.Uri

/** What the crop image reports once it has written the cropped picture, or failed to. */
interface CropResultListener {
    fun loadCroppedImage(resultUri: Uri, width: Int, height: Int, sampleWidth: Int, sampleHeight: Int)

    fun reportError(t: Throwable)
}
