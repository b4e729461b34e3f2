/*
 * Dagger factory for CommonIntents. Each get resolves the context, the supported payment types and
 * the tenant config on the spot. The intent providers go to CommonIntents unresolved.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import javax.inject.Provider;

/**
 * Builds the intents the account screens navigate with. The five intent slots are handed on as
 * their providers, so an intent set by the host app later is still picked up.
 */
public final class NavigatorProvider implements dagger.internal.Factory<CommonIntents> {
    private final Provider<Context> contextProvider;
    private final Provider<Intent> customLoginIntentProvider;
    private final Provider<Intent> customPersonalDataIntentProvider;
    private final Provider<Intent> customCustomerAddressIntentProvider;
    private final Provider<Intent> customPaymentMethodsIntentProvider;
    private final Provider<Intent> billingSelectPaymentMethodIntentProvider;
    private final Provider<BestPricePaymentMethods> supportedPaymentTypesProvider;
    private final Provider<TenantConfig2> tenantConfigProvider;

    /**
     * The parameters are raw Provider types, so the compiler can't tell the intent slots apart.
     * Their order must match the fields exactly, or intents end up in the wrong slot.
     */
    public NavigatorProvider(Provider contextProvider, Provider customLoginIntentProvider,
            Provider customPersonalDataIntentProvider, Provider customCustomerAddressIntentProvider,
            Provider customPaymentMethodsIntentProvider, Provider billingSelectPaymentMethodIntentProvider,
            Provider supportedPaymentTypesProvider, Provider tenantConfigProvider) {
        this.contextProvider = contextProvider;
        this.customLoginIntentProvider = customLoginIntentProvider;
        this.customPersonalDataIntentProvider = customPersonalDataIntentProvider;
        this.customCustomerAddressIntentProvider = customCustomerAddressIntentProvider;
        this.customPaymentMethodsIntentProvider = customPaymentMethodsIntentProvider;
        this.billingSelectPaymentMethodIntentProvider = billingSelectPaymentMethodIntentProvider;
        this.supportedPaymentTypesProvider = supportedPaymentTypesProvider;
        this.tenantConfigProvider = tenantConfigProvider;
    }

    @Override
    public CommonIntents get() {
        // Nothing is kept between calls. Each get builds a new CommonIntents and resolves the
        // three eager values again, while every instance shares the same intent providers.
        return new CommonIntents(contextProvider.get(), customLoginIntentProvider, customPersonalDataIntentProvider,
                customCustomerAddressIntentProvider, customPaymentMethodsIntentProvider,
                billingSelectPaymentMethodIntentProvider, supportedPaymentTypesProvider.get(), tenantConfigProvider.get());
    }
}
