/*
 * Starts the activation intent from the dashboard fragment for a result, with request code 2.
 */
package app.core

class PaymentExpiryLauncher(private val fragment: DashboardFragment) {
    suspend fun show() {
        val intent = fragment.getCommonIntents().createIntent(IntentType.ACTIVATION)
        fragment.startActivityForResult(intent, 2, null)
    }
}
