/*
 * Dagger factory for WalletSyncScheduler that combines a coroutine scope holder, a ServiceFacade
 * and a tenant string, each taken from its own injected provider.
 */
package app.core;

import javax.inject.Provider;

public final class WalletSyncSchedulerProvider implements dagger.internal.Factory<WalletSyncScheduler> {
    private final Provider<CoroutineScopeHolder> scopeProvider;
    private final Provider<ServiceFacade> checkinManagerProvider;
    private final Provider<String> tenantProvider;

    public WalletSyncSchedulerProvider(Provider scopeProvider, Provider checkinManagerProvider, Provider tenantProvider) {
        this.scopeProvider = scopeProvider;
        this.checkinManagerProvider = checkinManagerProvider;
        this.tenantProvider = tenantProvider;
    }

    @Override
    public WalletSyncScheduler get() {
        // The three providers are read in constructor order on each call, so every get yields a
        // new scheduler holding whatever instances those providers return.
        return newInstance(scopeProvider.get(), checkinManagerProvider.get(), tenantProvider.get());
    }

    public static WalletSyncSchedulerProvider create(Provider scopeProvider, Provider checkinManagerProvider, Provider tenantProvider) {
        return new WalletSyncSchedulerProvider(scopeProvider, checkinManagerProvider, tenantProvider);
    }

    /**
     * Builds the scheduler from parts already in hand, without going through any provider.
     */
    public static WalletSyncScheduler newInstance(CoroutineScopeHolder scope, ServiceFacade checkinManager, String tenant) {
        return new WalletSyncScheduler(scope, checkinManager, tenant);
    }
}
