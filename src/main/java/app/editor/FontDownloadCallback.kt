/*
 * Handles the result of a font download: errors are only logged, and success reloads the named
 * font folder only while the fragment has an activity and is added.
 */
package app.editor

import android.util.Log

class FontDownloadCallback(
    val fragment: TextEditorFragment,
    val fontName: String
) :
    DownloadListener {

    override fun onError(error: java.lang.Exception) {
        Log.d("TAG", "onError : $error")
    }

    override fun onSuccess(filePath: String) {
        fragment.activity ?: return
        if (fragment.isAdded) {
            fragment.apply {
                loadFontsFromDir(fontName)
            }
        }
    }
}
