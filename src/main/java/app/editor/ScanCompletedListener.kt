package app.editor

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Logs where the media scanner registered a saved file. */
object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("BitmapSaver", "Scanned $path: $uri")
    }
}
