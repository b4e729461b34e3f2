/*
 * Dagger factory that builds a CustomerManagerImpl from five providers. create only wraps the
 * providers. get asks each provider for one value, in argument order, and hands the values to
 * newInstance, which calls the constructor directly. Each get therefore yields a new
 * CustomerManagerImpl, while whether its dependencies are shared depends on how their providers
 * are scoped.
 */
package app.core;

import eos.CustomerManagerImpl;
import javax.inject.Provider;

public final class CustomerRepositoryProvider implements dagger.internal.Factory<CustomerManagerImpl> {
    private final Provider<LoginManagerImpl> loginManagerProvider;
    private final Provider<CustomerV2Api> customerApiProvider;
    /**
     * Supplies a SessionHolder, which becomes the third constructor argument.
     */
    private final Provider<SessionHolder> customerCacheProvider;
    private final Provider<CoroutineScopeHolder> scopeProvider;
    private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

    /**
     * The parameters are raw Providers. A provider of the wrong type is not caught here; it fails
     * with a ClassCastException when get passes its value on.
     */
    public CustomerRepositoryProvider(Provider loginManagerProvider, Provider customerApiProvider, Provider customerCacheProvider, Provider scopeProvider, Provider dispatcherProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.customerApiProvider = customerApiProvider;
        this.customerCacheProvider = customerCacheProvider;
        this.scopeProvider = scopeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CustomerManagerImpl get() {
        // Each provider is queried exactly once per call, left to right. If any provider throws,
        // no instance is built.
        return newInstance(loginManagerProvider.get(), customerApiProvider.get(), customerCacheProvider.get(), scopeProvider.get(), dispatcherProvider.get());
    }

    public static CustomerRepositoryProvider create(Provider loginManagerProvider, Provider customerApiProvider, Provider customerCacheProvider, Provider scopeProvider, Provider dispatcherProvider) {
        return new CustomerRepositoryProvider(loginManagerProvider, customerApiProvider, customerCacheProvider, scopeProvider, dispatcherProvider);
    }

    /**
     * Static, so code that already holds the values can build the manager without providers.
     */
    public static CustomerManagerImpl newInstance(LoginManagerImpl loginManager, CustomerV2Api customerApi, SessionHolder customerCache, CoroutineScopeHolder scope, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        return new CustomerManagerImpl(loginManager, customerApi, customerCache, scope, dispatcher);
    }
}
