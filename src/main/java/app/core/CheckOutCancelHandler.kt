/*
 * Check-in callback for a check-out cancellation: errors are only logged at debug level, and
 * completion is ignored.
 */
package app.core

import timber.log.Timber

internal class CheckOutCancelHandler : CheckInCallback {

    override fun onError(cause: Throwable) {
        Timber.d(cause, "check-out cancellation error")
    }

    override fun onComplete() = Unit
}
