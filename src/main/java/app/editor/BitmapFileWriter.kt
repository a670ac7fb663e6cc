package app.editor

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Keeps editing steps as PNG files in the app's cache. */
object BitmapFileWriter {
    /** Writes [bitmap] to cacheDir/[name]; null when it cannot be written. */
    @JvmStatic
    fun write(context: Context, bitmap: Bitmap, name: String): File? {
        val file = File(context.cacheDir, name)
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
