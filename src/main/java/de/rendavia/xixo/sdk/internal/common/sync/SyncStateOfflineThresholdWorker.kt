/*
 * Background WorkManager job that fills its fields from the shared SDK holder, stops the injected
 * stream source and always reports success.
 */
package de.rendavia.xixo.sdk.internal.common.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.SdkHolder
import app.core.StreamSource
import javax.inject.Inject

internal class SyncStateOfflineThresholdWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var syncStateService: StreamSource

    override suspend fun doWork(): Result {
        // Injection must come first, since reading the lateinit field before it is set throws.
        SdkHolder.sdk.injectSyncStateOfflineThresholdWorker(this)
        syncStateService.stop()

        return Result.success()
    }

    companion object
}
