package com.prinolix.downloadlib.main

object d {
    /** Log tag of the download library. */
    const val a = "DownloadLib"

    /** The downloader that fetches and unpacks the zip files. */
    @JvmField
    val b = c
}
