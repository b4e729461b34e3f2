/*
 * Builds the Intents that open login, profile and payment screens. Each public method prefers an
 * Intent from an injected provider, copied into a new Intent, and falls back to a built-in
 * NavigationTarget screen when the provider yields null; the activation type is then added under
 * the ORIGIN extra. Payment intents that come from providers also get the list of supported
 * payment types, which a suspending call loads, so those methods must run in a coroutine.
 */
package app.core

import android.content.Context
import android.content.Intent
import de.rendavia.cibo.hostactivity.HostActivity.Destination as NavigationTarget
import javax.inject.Provider

@Suppress("LongParameterList")
class CommonIntents(
    private val context: Context,
    private val customLoginIntent: Provider<Intent>,
    private val customPersonalDataIntent: Provider<Intent>,
    private val customCustomerAddressIntent: Provider<Intent>,
    private val customPaymentMethodsIntent: Provider<Intent>,
    private val billingSelectPaymentMethodIntent: Provider<Intent>,
    private val getSupportedPaymentTypesUseCase: BestPricePaymentMethods,
    private val tenantConfig: TenantConfig2
) {

    suspend fun getAddPaymentMethodIntent(activationType: ActivationType): Intent {
        return (
            customPaymentMethodsIntent.get()
                ?.let {
                    Intent(it)
                }
                ?.let {
                    // Only the provider intent gets the supported-type filter; the
                    // PAYMENT_ADD_SEPA fallback carries just the ORIGIN extra.
                    putPaymentMethodFilter(it)
                }
                ?: NavigationTarget.PAYMENT_ADD_SEPA.createIntent(context)
            )
            .putExtra("de.rendavia.cibo.ORIGIN", activationType)
    }

    /**
     * For example, without a custom intent the result is the PROFILE screen with ORIGIN,
     * customerStartDestination ADDRESS_DATA and TYPE "BILLING".
     */
    fun getCustomerAddressDataIntent(activationType: ActivationType): Intent {
        return (
            customCustomerAddressIntent.get()?.let { Intent(it) }
                ?: NavigationTarget.PROFILE.createIntent(context)
            )
            .putExtra("de.rendavia.cibo.ORIGIN", activationType)
            .putExtra("customerStartDestination", CustomerStartDestination.ADDRESS_DATA)
            .putExtra("TYPE", AddressType.BILLING.name)
    }

    fun getPersonalDataIntent(): Intent {
        return (
            customPersonalDataIntent.get()?.let { Intent(it) }
                ?: NavigationTarget.PROFILE.createIntent(context)
            )
            .putExtra("customerStartDestination", CustomerStartDestination.PERSONAL_DATA)
    }

    fun getLoginIntent(activationType: ActivationType): Intent {
        // ORIGIN is added in each branch separately, so both the custom intent and the LOGIN
        // fallback carry it.
        return customLoginIntent.get()?.let { Intent(it) }?.putExtra("de.rendavia.cibo.ORIGIN", activationType)
            ?: NavigationTarget.LOGIN.createIntent(context).putExtra("de.rendavia.cibo.ORIGIN", activationType)
    }

    /**
     * Returns null when the provider yields no intent and the tenant has no payment methods; the
     * ?. call then adds no ORIGIN extra.
     */
    suspend fun getPaymentMethodSelectionIntent(activationType: ActivationType): Intent? {
        return (
            billingSelectPaymentMethodIntent.get()
                ?.let { Intent(it) }
                ?.let {
                    putPaymentMethodFilter(it)
                }
                ?: if (tenantConfig.hasPaymentMethods) {
                    NavigationTarget.PAYMENT_ADD_SEPA.createIntent(context)
                } else {
                    null
                }
            )?.putExtra("de.rendavia.cibo.ORIGIN", activationType)
    }

    suspend fun getPaymentMethodsOverviewIntent(activationType: ActivationType): Intent {
        return (
            customPaymentMethodsIntent.get()
                ?.let { Intent(it) }
                ?.let {
                    putPaymentMethodFilter(it)
                }
                ?: NavigationTarget.PAYMENT_OVERVIEW.createIntent(context)
            )
            .putExtra("de.rendavia.cibo.ORIGIN", activationType)
    }

    private suspend fun putPaymentMethodFilter(intent: Intent): Intent {
        // The loaded types are copied into an ArrayList because putStringArrayListExtra takes that
        // type.
        return intent.putStringArrayListExtra(
            "de.rendavia.cibo.SUPPORTED_PAYMENT_TYPES",
            ArrayList(getSupportedPaymentTypesUseCase.loadPaymentMethods())
        )
    }
}
