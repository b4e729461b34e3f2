/*
 * Exposes the service's auto-renewal count reset as one suspending call.
 */
package app.core

class ResetAutoRenewalCountRx(private val helper: TravelReadinessService) {

    suspend fun exec() {
        helper.resetAutoRenewalCount()
    }
}
