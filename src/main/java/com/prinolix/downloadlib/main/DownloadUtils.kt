package com.prinolix.downloadlib.main

object DownloadUtils {
    /** Log tag of the download library. */
    const val TAG = "DownloadLib"

    /** The downloader that fetches and unpacks the zip files. */
    @JvmField
    val downloadManager = DownloadManager
}
