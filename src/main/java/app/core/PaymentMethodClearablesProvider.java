/*
 * A Dagger factory for a set of clearable objects. newInstance puts the repository into that set.
 * Both providers are called on each get, and each call returns a new set.
 */
package app.core;

import javax.inject.Provider;

public final class PaymentMethodClearablesProvider implements dagger.internal.Factory<java.util.Set<Object>> {
    private final Provider<TenantConfig2> tenantConfigProvider;
    private final Provider<ViewModelHost> repositoryProvider;

    public PaymentMethodClearablesProvider(Provider tenantConfigProvider, Provider repositoryProvider) {
        this.tenantConfigProvider = tenantConfigProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public java.util.Set<Object> get() {
        return newInstance(tenantConfigProvider.get(), repositoryProvider.get());
    }

    public static PaymentMethodClearablesProvider create(Provider tenantConfigProvider, Provider repositoryProvider) {
        return new PaymentMethodClearablesProvider(tenantConfigProvider, repositoryProvider);
    }

    public static java.util.Set<Object> newInstance(TenantConfig2 tenantConfig, ViewModelHost repository) {
        // Collections.singleton gives an immutable set with exactly one element, the repository.
        return java.util.Collections.singleton(repository);
    }
}
