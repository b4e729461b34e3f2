package app.core;

import javax.inject.Provider;

public final class CustomerRepositoryProvider implements dagger.internal.Factory<CustomerManager> {
    private final Provider<LoginManagerImpl> loginManagerProvider;
    private final Provider<CustomerV2Api> customerApiProvider;
    private final Provider<CustomerCache> customerCacheProvider;
    private final Provider<CoroutineScopeHolder> scopeProvider;
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

    public CustomerRepositoryProvider(Provider loginManagerProvider, Provider customerApiProvider, Provider customerCacheProvider, Provider scopeProvider, Provider dispatcherProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.customerApiProvider = customerApiProvider;
        this.customerCacheProvider = customerCacheProvider;
        this.scopeProvider = scopeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CustomerManager get() {
        return newInstance(loginManagerProvider.get(), customerApiProvider.get(), customerCacheProvider.get(), scopeProvider.get(), dispatcherProvider.get());
    }

    public static CustomerRepositoryProvider create(Provider loginManagerProvider, Provider customerApiProvider, Provider customerCacheProvider, Provider scopeProvider, Provider dispatcherProvider) {
        return new CustomerRepositoryProvider(loginManagerProvider, customerApiProvider, customerCacheProvider, scopeProvider, dispatcherProvider);
    }

    public static CustomerManager newInstance(LoginManagerImpl loginManager, CustomerV2Api customerApi, CustomerCache customerCache, CoroutineScopeHolder scope, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        return new CustomerManager(loginManager, customerApi, customerCache, scope, dispatcher);
    }
}
