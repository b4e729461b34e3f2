/*
 * Declares the logging contract: three general methods take a level or tag plus a message, one of
 * them adding an integer code, and the remaining methods each record one fixed event, some taking
 * a reason, code, URL, beacon id, gap length or dashboard issue. Three members suspend and must be
 * called from a coroutine; every other one is a plain call.
 */
package app.core

import de.rendavia.xixo.sdk.internal.common.WatchdogResult

/**
 * Records the app's check-in/be-out events as log entries for upload.
 */
interface EventLogger {
    fun log(level: LogLevel, domain: String, message: String)

    fun logWithCode(level: LogLevel, tag: String, message: String, code: Int)

    suspend fun logSuspending(tag: String, message: String)

    /**
     * Suspends; pairs a tag and a flow name with a WatchdogResult from the SDK.
     */
    suspend fun logFlowError(tag: String, flow: String, watchdogResult: WatchdogResult)

    suspend fun logWithholding(providerName: String, activityMonitor: LogUploader)

    fun logActivated()

    fun logActivationFailed(reason: String)

    fun logAlgorithmicBeout()

    fun logAlgorithmicBeoutDelay()

    fun logAlgorithmicBeoutNotification()

    fun logAlreadyActivated()

    fun logAppMessage(message: String)

    fun logAssistedCheckout()

    fun logAssistedCheckoutNotification()

    fun logCheckInFailed(reason: String)

    fun logCheckOutFailed(reason: String)

    fun logCheckout()

    fun logDeactivated()

    fun logDeactivationFailed(reason: String)

    fun logDownloadStopped()

    fun logFraudBeout()

    fun logGeofenceBeout()

    fun logGeofenceDownloadFailed(reason: String)

    fun logLastLocationReceived()

    fun logOperatingState(operatingStateEvent: DashboardIssue)

    fun logReauthenticationFailed(reason: String)

    fun logRequestFailed(code: Int, url: String)

    fun logRequestLastLocation()

    fun logRequestingPosition()

    fun logScanGap(secondsSinceLast: Long)

    fun logTravelReadinessError()

    fun logUpload(message: String)

    fun logVehicleLeft(beaconId: String)
}
