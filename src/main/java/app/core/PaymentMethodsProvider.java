/*
 * Provides the set of payment managers for the current tenant. When the tenant config reports
 * payment methods, it returns a one-element set holding the manager from the injected provider.
 * Otherwise it returns an empty set.
 */
package app.core;

import java.util.Set;
import javax.inject.Provider;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsProvider implements Provider {

    public final Provider<TenantConfig2> tenantConfigProvider;
    public final Provider<ViewModelHost> paymentManagerProvider;

    public PaymentMethodsProvider(Provider<TenantConfig2> tenantConfigProvider, Provider<ViewModelHost> paymentManagerProvider) {
        this.tenantConfigProvider = tenantConfigProvider;
        this.paymentManagerProvider = paymentManagerProvider;
    }

    @Override
    public final Object get() {
        TenantConfig2 tenantConfig = this.tenantConfigProvider.get();
        PaymentMethodsSupport.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(tenantConfig, "tenantConfig");
        Provider<ViewModelHost> paymentManagerProvider = this.paymentManagerProvider;
        Intrinsics.checkNotNullParameter(paymentManagerProvider, "paymentManager");
        // The manager provider's get is called only in this branch, so with hasPaymentMethods
        // false no ViewModelHost is requested at all.
        if (tenantConfig.hasPaymentMethods) {
            ViewModelHost localWalletPaymentManager = paymentManagerProvider.get();
            // The returned set has exactly one element, the manager just obtained.
            Set paymentManagers = (Set) SetsKt.setOf(localWalletPaymentManager);
            return paymentManagers;
        }
        Set emptySet = (Set) SetsKt.emptySet();
        return emptySet;
    }
}
