package com.prinolix.downloadlib.main

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.prinolix.downloadlib.dialogs.CustomProgressDialog
import com.prinolix.downloadlib.events.ResponseCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Downloads a zip file into a folder, unpacks it there and deletes the zip, showing a progress
 * dialog meanwhile. Callbacks run on the main thread.
 */
object DownloadManager {

    private const val PERMISSION_REQUEST_CODE = 123

    private val client by lazy { OkHttpClient() }

    /**
     * Downloads [url] as [directory]/[fileName], unpacks it into [directory] and reports
     * [directory] to [callback].
     */
    fun downloadFile(activity: Activity, callback: ResponseCallBack, directory: String, fileName: String, url: String) {
        download(activity, directory, fileName, url, { callback.onSuccess(directory) }, { callback.onError(it) })
    }

    /**
     * Like [downloadFile], for a batch of files in one zip; [onDownloaded] runs once they are unpacked, and a
     * failure is only logged.
     */
    fun downBatchFile(activity: Activity, onDownloaded: () -> Unit, directory: String, fileName: String, url: String) {
        download(activity, directory, fileName, url, onDownloaded) { Log.d(DownloadUtils.TAG, "download failed: $it") }
    }

    /**
     * True when the app may write its download folder: it holds WRITE_EXTERNAL_STORAGE, or needs
     * none (Android 10 and up). Otherwise asks for the permission and returns false.
     */
    fun checkPermission(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) return true
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
        return false
    }

    private fun download(
        activity: Activity,
        directory: String,
        fileName: String,
        url: String,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        val progressDialog = CustomProgressDialog()
        progressDialog.show(activity, "Downloading...", false)
        CoroutineScope(Dispatchers.Main).launch {
            val error = withContext(Dispatchers.IO) {
                try {
                    val zip = File(directory, fileName)
                    save(url, zip)
                    unzip(zip, File(directory))
                    zip.delete()
                    null
                } catch (e: Exception) {
                    e
                }
            }
            if (activity.isFinishing || activity.isDestroyed) return@launch
            progressDialog.dismiss()
            if (error == null) onSuccess() else onError(error)
        }
    }

    private fun save(url: String, file: File) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            file.parentFile?.mkdirs()
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
    }

    private fun unzip(zip: File, directory: File) {
        ZipInputStream(zip.inputStream()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val target = File(directory, entry.name)
                // An entry may not climb out of the folder ("../x").
                if (!target.canonicalPath.startsWith(directory.canonicalPath + File.separator))
                    throw IOException("Zip entry outside the folder: ${entry.name}")
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { input.copyTo(it) }
                }
                entry = input.nextEntry
            }
        }
    }
}
