/*
 * Renews travel readiness as a WorkManager job. It injects its dependencies through the SDK,
 * raises the auto-renewal count, starts again with the current tariff and logs the result. Any
 * thrown error ends the run as a failure, so WorkManager does not run it again.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.EventLogger
import app.core.LogLevel
import app.core.SdkHolder
import app.core.TravelReadinessService
import javax.inject.Inject

public class TravelReadinessRenewalWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    @Inject
    lateinit var travelReadinessService: TravelReadinessService

    @Inject
    lateinit var eventLogger: EventLogger

    override suspend fun doWork(): Result {
        // Fills both lateinit fields, so it must run before either field is read.
        SdkHolder.sdk.injectTravelReadinessRenewalWorker(this)

        try {
            // The count is raised before the tariff call, so it stays raised even when that call
            // throws.
            travelReadinessService.increaseAutoRenewalCount()
            travelReadinessService.beginWithCurrentTariff()

            eventLogger.log(LogLevel.DEBUG, "travelReadinessRenewal", "TravelReadiness renewal succeeded")
            return Result.success()
        } catch (error: Throwable) {
            eventLogger.log(LogLevel.INFO, "travelReadinessRenewal", "TravelReadiness renewal failed: $error")
            return Result.failure()
        }
    }
}
