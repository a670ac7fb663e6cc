/*
 * Downloads the file at url, saves it as fileName under directory, extracts it as a zip and then
 * deletes the archive. run awaits the HTTP response in the caller's coroutine, then launches the
 * save, extract and delete steps on FileDownloader.scope with the IO dispatcher. The optional
 * dialog is dismissed once saving finishes or the request fails, and outcomes go to listener.
 */
package app.editor

import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ZipFileJob(
    private val url: String,
    private val callback: LoadingDialog?,
    private val listener: DownloadListener,
    private val directory: String,
    private val fileName: String
) {
    suspend fun run(scope: CoroutineScope) {
        // A cancelled scope returns before any request is made, so neither the dialog nor the
        // listener is notified.
        if (!scope.isActive) {
            Log.d("TAG", "return block ")
            return
        }
        try {

            val response = FileDownloader.apiService.downloadFile(url)
            // A null body throws here and is handled by the catch below like a network error.
            val body = response.body()!!

            // run returns as soon as this coroutine is launched, without waiting for saving to
            // finish.
            FileDownloader.scope!!.launch {
                withContext(Dispatchers.IO) {
                    if (FileDownloader.saveResponseBody(body, directory, fileName)) {
                        callback?.dismiss()
                        // the downloaded archive is removed once it has been extracted
                        if (ZipUtils.extractZip(directory, fileName)) {
                            val fr = File(directory + File.separator + fileName)
                            if (fr.exists()) {
                                if (fr.delete()) {
                                    // Success is reported after the archive has been deleted.
                                    listener.onSuccess(directory)
                                    Log.d("TAG", "file Deleted :$directory")
                                } else {
                                    // Extraction has already succeeded, so success is reported
                                    // even though the archive remains on disk.
                                    listener.onSuccess(directory)
                                    Log.d("TAG", "file not Deleted :$directory")
                                }
                            }
                        } else {
                            listener.onError(Exception("extraction failed"))
                        }
                    } else {
                        callback?.dismiss()
                        listener.onError(Exception("saving failed"))
                    }
                }
            }
        } catch (e: Exception) {
            callback?.dismiss()
            listener.onError(e)
            Log.d("TAG", "download catch : " + e.message)
        }
    }
}
