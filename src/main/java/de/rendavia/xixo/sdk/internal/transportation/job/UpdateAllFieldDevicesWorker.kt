/*
 * Background job that runs the field device updater once, after filling its fields from the shared
 * SDK holder, and maps the outcome to a WorkManager result. Any thrown error is logged at INFO
 * level and ends the work as failed, with no retry.
 */
package de.rendavia.xixo.sdk.internal.transportation.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.FieldDeviceUpdater
import app.core.LogLevel
import timber.log.Timber
import app.core.SdkHolder
import app.core.EventLogger
import javax.inject.Inject

internal class UpdateAllFieldDevicesWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var fieldDeviceUpdater: FieldDeviceUpdater

    @Inject
    lateinit var eventLogger: EventLogger

    override suspend fun doWork(): Result {
        SdkHolder.sdk.injectUpdateAllFieldDevicesWorker(this)

        // A Timber tag applies only to the next log call, so it must stay directly before the
        // debug message.
        Timber.tag("updateAllFieldDevices")
        Timber.d("Performing field devices update")

        return try {
            fieldDeviceUpdater.update()
            Result.success()
        } catch (e: Throwable) {
            eventLogger.log(LogLevel.INFO, "updateAllFieldDevices", "FieldDevice refresh failed: ${e.message}")
            Result.failure()
        }
    }

    companion object
}
