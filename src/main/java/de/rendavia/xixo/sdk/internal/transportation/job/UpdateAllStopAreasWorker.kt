/*
 * Background job that refreshes all stop areas through the injected updater, after filling its
 * fields from the shared SDK holder. Progress and outcome go to both Timber and the event logger,
 * and any thrown error ends the work as failed without retry.
 */
package de.rendavia.xixo.sdk.internal.transportation.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.LogLevel
import timber.log.Timber
import app.core.SdkHolder
import app.core.StopAreaUpdater
import app.core.EventLogger
import javax.inject.Inject

internal class UpdateAllStopAreasWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var stopAreaUpdater: StopAreaUpdater

    @Inject
    lateinit var eventLogger: EventLogger

    override suspend fun doWork(): Result {
        SdkHolder.sdk.injectUpdateAllStopAreasWorker(this)

        eventLogger.log(LogLevel.DEBUG, "updateAllStopAreasJob", "Performing StopArea Update")
        return try {
            stopAreaUpdater.update()
            // Timber tags are one-shot, so the tag is set again right before each log call in both
            // branches.
            Timber.tag("updateAllStopAreasJob")
            Timber.d("All StopAreas refreshed.")
            Result.success()
        } catch (e: Throwable) {
            Timber.tag("updateAllStopAreasJob")
            Timber.e(e, "StopArea refresh failed")
            eventLogger.log(LogLevel.INFO, "updateAllStopAreasJob", "StopArea refresh failed: ${e.message}")
            Result.failure()
        }
    }

    companion object
}
