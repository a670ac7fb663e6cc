package com.mirator.models

import android.graphics.Bitmap

/**
 * The bitmaps of one editing session: the picked image, its cut-out and the results of the edits.
 */
class BitmapsModel {
    var originalBitmap: Bitmap? = null
    var transparentBitmap: Bitmap? = null
    var editedBitmap: Bitmap? = null
    var semiBitmap: Bitmap? = null
    var filterTempBitmap: Bitmap? = null
    var dripBGBitmap: Bitmap? = null

    @JvmField
    var imageWidth = 0

    @JvmField
    var imageHeight = 0

    /** Whether the session still holds the picked image and its cut-out, which every editor needs. */
    fun checkIntegrityOfBitmaps(): Boolean = originalBitmap != null && transparentBitmap != null
}
