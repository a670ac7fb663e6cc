package com.mirator.ui.selector

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.mirator.repositories.bitmaprepo.BitmapSetterRepository
import java.io.File

class GalleryActivityViewModel : ViewModel() {
    var bitmapSetterRepository: BitmapSetterRepository? = null

    /**
     * Reuses the shared repository if one exists, otherwise creates and registers it.
     */
    init {
        if (BitmapSetterRepository.getInstance() == null) {
            BitmapSetterRepository.setInstance(BitmapSetterRepository())
        }
        bitmapSetterRepository = BitmapSetterRepository.getInstance()
    }

    fun setImagePaths(path: String) {
        BitmapSetterRepository.setImagePath(path)
        BitmapSetterRepository.setImageUri(Uri.parse(path))
        // The file uri and its path overwrite the two values set just above.
        val uri = Uri.fromFile(File(path))
        BitmapSetterRepository.setImageUri(uri)
        if (uri != null) {
            BitmapSetterRepository.setImagePath(uri.path)
        }
    }
}
