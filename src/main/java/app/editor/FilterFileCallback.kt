/*
 * Once a download succeeds, builds the path filePath/Filters/folderName/fileName and posts a
 * FilterFileRunnable with mode and index to the fragment's activity UI thread.
 */
package app.editor

import java.io.File

class FilterFileCallback(
    filtersBaseUrl: String,
    private val folderName: String,
    private val fileName: String,
    private val activityProvider: FilterOrOverlayFragment,
    private val mode: Int,
    private val index: Int
) : DownloadListener {
    override fun onError(error: Exception) {

    }

    override fun onSuccess(filePath: String) {
        val absPath = filePath + File.separator + "Filters" + File.separator + folderName + File.separator + fileName
        // Nothing is posted if the activity is null.
        activityProvider.activity?.runOnUiThread(FilterFileRunnable(activityProvider, mode, index, absPath))
    }
}
