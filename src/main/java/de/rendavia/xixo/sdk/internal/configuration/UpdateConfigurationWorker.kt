/*
 * Background job that refreshes the app configuration by calling fetch with false, after filling
 * its fields from the shared SDK holder. Any thrown error is logged at INFO level. Socket, SSL,
 * unknown-host and unknown-service exceptions are treated as transient and retried a bounded
 * number of times, while every other error ends the work as failed.
 */
package de.rendavia.xixo.sdk.internal.configuration

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.AppConfig
import app.core.EventLogger
import app.core.LogLevel
import app.core.SdkHolder
import java.net.SocketException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import javax.inject.Inject
import javax.net.ssl.SSLException

internal class UpdateConfigurationWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    @Inject
    lateinit var configurationRepository: AppConfig

    @Inject
    lateinit var eventLogger: EventLogger

    override suspend fun doWork(): Result {
        SdkHolder.sdk.injectUpdateConfigurationWorker(this)

        // Catching Throwable means errors, not only exceptions, become a logged WorkManager result
        // instead of escaping the worker.
        return try {
            configurationRepository.fetch(false)
            Result.success()
        } catch (e: Throwable) {
            eventLogger.log(LogLevel.INFO, "updateConfiguration", "Configuration update failed: ${e.message}")
            if (e is SocketException ||
                e is SSLException ||
                e is UnknownHostException ||
                e is UnknownServiceException
            ) {
                // we expect some transient issue and want to try again a few times
                if (runAttemptCount < 3) {
                    // runAttemptCount starts at 0, so runs with counts 0, 1 and 2 retry and the
                    // run with count 3 fails, giving at most four attempts.
                    Result.retry()
                } else {
                    Result.failure()
                }
            } else {
                Result.failure()
            }
        }
    }

    companion object
}
