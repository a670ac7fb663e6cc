/*
 * Builds paths under the app's external files directory, reads asset files as text, and holds a
 * key string taken from CipherClient.
 */
package app.editor

import android.content.Context
import java.io.File
import java.io.IOException
import net.idik.lib.cipher.so.CipherClient

class StickerFileUtils {

    companion object FileHelper {
        /**
         * Name and extension are joined with no separator, so the extension needs its dot:
         * "fonts", "Roboto" and ".ttf" give <dir>/fonts/Roboto.ttf.
         */
        @JvmStatic
        fun buildFontPath(context: Context, folderName: String, fontTypeName: String, fileTypeExt: String): String {
            val builder = StringBuilder().apply {
                append(context.getExternalFilesDir(null)?.absolutePath)
                append(File.separator)
                append(folderName)
                append(File.separator)
                append(fontTypeName)
                append(fileTypeExt)
            }
            return builder.toString()
        }

        /**
         * Returns null on IOException; use closes the reader either way.
         */
        fun readAssetText(context: Context, fileName: String): String? {
            return try {
                context.assets.open(fileName).bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Computed once, when the companion object initializes.
         */
        val remoteKey = StringBuilder().apply { append(CipherClient.remoteKey()) }.toString()
    }

}
