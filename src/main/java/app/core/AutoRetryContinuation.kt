package app.core

import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

internal class AutoRetryContinuation(private val flowName: String, private val owner: TrackingService) {

    /**
     * Logs the failure of the flow, waits ten seconds and asks for a retry.
     */
    suspend operator fun invoke(exception: Throwable): Boolean {
        Timber.e(exception, "exception in %s flow", flowName)
        owner.logger.log(
            LogLevel.ERROR,
            "CiBo",
            "exception in $flowName flow: $exception"
        )
        delay(10.seconds)
        // Every exception yields a retry request. No attempt count is kept here.
        return true
    }
}
