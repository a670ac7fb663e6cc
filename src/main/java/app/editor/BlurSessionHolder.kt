package app.editor

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.mirator.models.BitmapsModel

/**
 * The editing session the screens share: the picked image's path and Uri, and the bitmaps made
 * from it.
 */
class BlurSessionHolder {

    @JvmField
    var bitmapsModel = BitmapsModel()

    /** Decodes the picked image into the session's original bitmap, dropping the previous photo's bitmaps. */
    fun loadBitmap(context: Context) {
        val bitmap = uri?.let { context.contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
            ?: path?.let(BitmapFactory::decodeFile)
        clear()
        bitmapsModel.originalBitmap = bitmap
        bitmapsModel.imageWidth = bitmap?.width ?: 0
        bitmapsModel.imageHeight = bitmap?.height ?: 0
    }

    /** Drops the session's bitmaps. */
    fun clear() {
        bitmapsModel = BitmapsModel()
    }

    companion object {
        @JvmField
        var instance: BlurSessionHolder? = null

        /** File path of the picked image. */
        @JvmField
        var path: String? = null

        /** Uri of the picked image. */
        @JvmField
        var uri: Uri? = null

        /** Set while the picked image waits for its cut-out. */
        @JvmField
        var pendingProcessing = false

        /** Set until the photo editor has stored the session's first result. */
        @JvmField
        var needsInitialLoad = true

        /** The session, created on first use. */
        @JvmStatic
        fun obtain(): BlurSessionHolder = instance ?: BlurSessionHolder().also { instance = it }
    }
}
