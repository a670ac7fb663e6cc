package com.prinolix.downloadlib.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope

/**
 * WorkManager's default factory builds workers through this (Context, WorkerParameters)
 * constructor.
 */
class DownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    // The scope does no work; the worker always reports failure.
    override suspend fun doWork(): Result {
        coroutineScope { }
        return Result.failure()
    }

}
