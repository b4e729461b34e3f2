package app.core;

import java.util.Set;

public final class PaymentMethodsProvider implements Provider2 {

    public final cj7<TenantConfig2> tenantConfigProvider;
    public final cj7<ViewModelHost> paymentManagerProvider;

    public PaymentMethodsProvider(cj7<TenantConfig2> tenantConfigProvider, cj7<ViewModelHost> paymentManagerProvider) {
        this.tenantConfigProvider = tenantConfigProvider;
        this.paymentManagerProvider = paymentManagerProvider;
    }

    @Override
    public final Object get() {
        TenantConfig2 tenantConfig = this.tenantConfigProvider.get();
        PaymentMethodsSupport.INSTANCE.getClass();
        vi4.f(tenantConfig, "tenantConfig");
        cj7<ViewModelHost> paymentManagerProvider = this.paymentManagerProvider;
        vi4.f(paymentManagerProvider, "paymentManager");
        // The payment manager is fetched only when the tenant has payment methods. Otherwise that
        // provider is never called and the empty set io2.a is returned.
        if (tenantConfig.hasPaymentMethods) {
            ViewModelHost localWalletPaymentManager = paymentManagerProvider.get();
            Set paymentManagers = (Set) a22.j0(localWalletPaymentManager);
            return paymentManagers;
        }
        Set emptySet = (Set) io2.a;
        return emptySet;
    }
}
