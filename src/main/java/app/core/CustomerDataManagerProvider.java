/*
 * Dagger factory for CustomerDataManager: create wraps seven providers, and get draws one value
 * from each, in constructor order, and builds a new manager from them.
 */
package app.core;

import javax.inject.Provider;

public final class CustomerDataManagerProvider implements dagger.internal.Factory<CustomerDataManager> {
    private final Provider<CoroutineScopeHolder> scopeProvider;
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<LoginManagerImpl> loginManagerProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

    /**
     * The raw Provider arguments are stored in typed fields without checks; a provider that yields
     * the wrong type is noticed only at get, as a ClassCastException.
     */
    public CustomerDataManagerProvider(Provider scopeProvider, Provider accountApiProvider, Provider loginManagerProvider, Provider timeProviderProvider, Provider deviceInfoProvider, Provider jsonProvider, Provider dispatcherProvider) {
        this.scopeProvider = scopeProvider;
        this.accountApiProvider = accountApiProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.jsonProvider = jsonProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CustomerDataManager get() {
        // Providers are asked in argument order: scope, account API, login manager, time provider,
        // device info, JSON, dispatcher. One that throws stops the rest from being asked, and no
        // manager is built.
        return newInstance(scopeProvider.get(), accountApiProvider.get(), loginManagerProvider.get(), timeProviderProvider.get(), deviceInfoProvider.get(), jsonProvider.get(), dispatcherProvider.get());
    }

    public static CustomerDataManagerProvider create(Provider scopeProvider, Provider accountApiProvider, Provider loginManagerProvider, Provider timeProviderProvider, Provider deviceInfoProvider, Provider jsonProvider, Provider dispatcherProvider) {
        return new CustomerDataManagerProvider(scopeProvider, accountApiProvider, loginManagerProvider, timeProviderProvider, deviceInfoProvider, jsonProvider, dispatcherProvider);
    }

    /**
     * Builds the manager straight from ready values; each call returns a new instance, even for
     * the same arguments.
     */
    public static CustomerDataManager newInstance(CoroutineScopeHolder scope, AccountApi accountApi, LoginManagerImpl loginManager, TimeProvider timeProvider, DeviceInfo deviceInfo, kotlinx.serialization.json.Json json, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        return new CustomerDataManager(scope, accountApi, loginManager, timeProvider, deviceInfo, json, dispatcher);
    }
}
