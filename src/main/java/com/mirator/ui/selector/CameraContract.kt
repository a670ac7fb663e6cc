/*
 * Builds on the standard TakePicture contract by adding URI permission flags to the camera intent
 * it creates.
 */
package com.mirator.ui.selector

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

class CameraContract : ActivityResultContracts.TakePicture() {
    override fun createIntent(context: Context, input: Uri): Intent {
        val takePictureIntent = super.createIntent(context, input)
        // These flags let the camera app write the photo into the caller's output Uri and read it.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return takePictureIntent
    }
}
