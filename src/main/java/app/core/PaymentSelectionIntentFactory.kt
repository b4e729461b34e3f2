/*
 * Supplies the payment selection intent for the user menu origin, throwing IllegalStateException
 * when CommonIntents returns null.
 */
package app.core

import android.content.Intent

class PaymentSelectionIntentFactory(
    private val commonIntents: CommonIntents
) : PaymentSelectionIntentProvider {

    override suspend fun getIntent(): Intent {
        return commonIntents.getPaymentSelectionIntent(LaunchOrigin.USER_MENU)
            ?: error("payment selection feature is not configured")
    }
}
