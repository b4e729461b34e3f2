/*
 * Alert kinds that DashboardFlowsCoroutine.showAlert maps to dialogs or actions. Fixed alerts are
 * objects, and those carrying resource ids, texts, features or an error are data classes.
 * NoStation and UnknownMessage are plain classes, so no two instances are equal and they are
 * matched with is.
 */
package eos

import de.rendavia.mobileapi.exception.RequiredFeatureException

/** An alert the dashboard shows. */
sealed class DashboardError {
    object RequiredInteractions : DashboardError()

    object ParallelActiveDevice : DashboardError()

    object Timeout : DashboardError()

    object UserBlocked : DashboardError()

    object ConnectTokenMissing : DashboardError()

    object PaymentCardExpiryTooClose : DashboardError()

    object InvalidJourneyOptions : DashboardError()

    object ActivationHint : DashboardError()

    object CheckOutFailed : DashboardError()

    object Info : DashboardError()

    object Details : DashboardError()

    class NoStation : DashboardError()

    class UnknownMessage : DashboardError()

    data class Generic(val error: Throwable) : DashboardError()

    data class Dialog(val title: Int, val message: Int) : DashboardError()

    data class Notice(val title: Int, val message: Int) : DashboardError()

    data class RequiredFeatures(val features: List<RequiredFeatureException.Feature>) : DashboardError()

    data class ServerMessage(val message: String) : DashboardError()

    data class Message(val message: String) : DashboardError()
}
