/*
 * Dagger factory for AccountFeature. The component calls create with six providers; each get()
 * then resolves all of them and passes the values to newInstance, which calls the constructor, so
 * every call yields a new AccountFeature.
 */
package app.core;

import javax.inject.Provider;

public final class AccountFeatureProvider implements dagger.internal.Factory<AccountFeature> {
    private final Provider<android.content.Context> contextProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<java.time.ZoneId> zoneIdProvider;
    private final Provider<LogoutHandler> logoutHandlerProvider;
    private final Provider<AccountSettings> accountActionsProvider;
    private final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

    /**
     * The providers are raw and positional: they must arrive as context, time provider, zone,
     * logout handler, account settings, deep-link dispatcher. A misordered pair still compiles and
     * only fails with ClassCastException when get() runs.
     */
    public AccountFeatureProvider(Provider contextProvider, Provider timeProviderProvider, Provider zoneIdProvider, Provider logoutHandlerProvider, Provider accountActionsProvider, Provider deepLinkDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.zoneIdProvider = zoneIdProvider;
        this.logoutHandlerProvider = logoutHandlerProvider;
        this.accountActionsProvider = accountActionsProvider;
        this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
    }

    @Override
    public AccountFeature get() {
        return newInstance(contextProvider.get(), timeProviderProvider.get(), zoneIdProvider.get(), logoutHandlerProvider.get(), accountActionsProvider.get(), deepLinkDispatcherProvider.get());
    }

    public static AccountFeatureProvider create(Provider contextProvider, Provider timeProviderProvider, Provider zoneIdProvider, Provider logoutHandlerProvider, Provider accountActionsProvider, Provider deepLinkDispatcherProvider) {
        return new AccountFeatureProvider(contextProvider, timeProviderProvider, zoneIdProvider, logoutHandlerProvider, accountActionsProvider, deepLinkDispatcherProvider);
    }

    /**
     * Usable without Dagger; takes the same six values in the same order as the AccountFeature
     * constructor.
     */
    public static AccountFeature newInstance(android.content.Context context, TimeProvider timeProvider, java.time.ZoneId zoneId, LogoutHandler logoutHandler, AccountSettings accountActions, DeepLinkDispatcher deepLinkDispatcher) {
        return new AccountFeature(context, timeProvider, zoneId, logoutHandler, accountActions, deepLinkDispatcher);
    }
}
