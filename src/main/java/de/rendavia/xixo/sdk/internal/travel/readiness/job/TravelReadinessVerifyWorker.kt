/*
 * Checks travel readiness as a WorkManager job and turns the outcome into a Result. Dependencies
 * are injected through the SDK first. A passing check succeeds. An HttpException is logged with
 * its code, and the job then waits for the current check-out state to deactivate before it
 * succeeds. Any other error asks WorkManager to retry. The wait depends on
 * VerifyCompletionListener resuming the suspended coroutine.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.EventLogger
import app.core.HttpException
import app.core.LogLevel
import app.core.SdkHolder
import app.core.CheckOutStateContext
import app.core.TravelReadinessService
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

/** a Worker that delegates to [TravelReadinessService] to verify travel readiness. */
public class TravelReadinessVerifyWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    @Inject
    lateinit var travelReadinessService: TravelReadinessService

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var xiXoStateContext: CheckOutStateContext

    override suspend fun doWork(): Result {
        // Fills all three lateinit fields; reading any of them before this call throws
        // UninitializedPropertyAccessException.
        SdkHolder.sdk.injectTravelReadinessVerifyWorker(this)

        try {
            // Throwing is the only failure signal here; a normal return counts as confirmed
            // readiness.
            travelReadinessService.ensureReadiness()
            eventLogger.log(LogLevel.DEBUG, "TravelReadinessVerify", "TravelReadiness verification confirmed")
            return Result.success()
        } catch (error: Throwable) {
            when (error) {
                is HttpException -> {
                    eventLogger.logWithCode(
                        LogLevel.INFO,
                        "TravelReadinessVerify",
                        "TravelReadiness verification denied: $error",
                        error.code
                    )

                    // Suspends until the current state reports completion or an error; both end in success.
                    return suspendCoroutine { continuation -> xiXoStateContext.currentState().deactivate(VerifyCompletionListener(continuation)) }
                }

                else -> {
                    eventLogger.log(LogLevel.INFO, "TravelReadinessVerify", "TravelReadiness verification failed: $error")
                    // With retry, WorkManager runs the job again later under its backoff policy,
                    // whereas the HTTP branch never retries.
                    return Result.retry()
                }
            }
        }
    }
}
