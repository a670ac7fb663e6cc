package com.prinolix.downloadlib.events

/**
 * Told how a download ended: [onSuccess] with the folder the zip was unpacked into, or [onError]
 * with what went wrong.
 */
abstract class ResponseCallBack {
    abstract fun onSuccess(filePath: String)

    abstract fun onError(error: Exception)
}
