/*
 * Creates the shared BlurSessionHolder at construction if it does not exist yet, then records a
 * chosen file path and its Uri in the holder's shared fields.
 */
package com.mirator.ui.selector

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.editor.BlurSessionHolder
import java.io.File

class GalleryActivityViewModel : ViewModel() {
    var bitmapSetterRepository: BlurSessionHolder? = null

    init {
        if (BlurSessionHolder.instance == null) {
            BlurSessionHolder.instance = BlurSessionHolder()
        }
        bitmapSetterRepository = BlurSessionHolder.instance
    }

    fun setImagePaths(path: String) {
        BlurSessionHolder.path = path
        BlurSessionHolder.uri = Uri.parse(path)
        val uri = Uri.fromFile(File(path))
        BlurSessionHolder.uri = uri
        if (uri != null) {
            BlurSessionHolder.path = uri.path
        }
    }
}
