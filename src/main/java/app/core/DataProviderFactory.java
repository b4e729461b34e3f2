/*
 * Builds a QuickCheckoutResolver on demand. The constructor stores three providers: shared
 * preferences, the shop session and the quick-checkout dependencies. Each get() call asks all
 * three for a value and passes the results to a new resolver.
 */
package app.core;

import javax.inject.Provider;

public final class DataProviderFactory implements Provider {

    public final InstanceProvider<SharedPrefsWrapper> sharedPrefsProvider;

    public final InstanceProvider<MobileShopSession> sessionProvider;

    public final InstanceProvider<QuickCheckoutDependencies> dependenciesProvider;

    public DataProviderFactory(SharedPrefsWrapperFactory sharedPrefsFactory, Holder2 holder2, InstanceProvider dependencies) {
        this.sharedPrefsProvider = sharedPrefsFactory;
        this.sessionProvider = holder2;
        this.dependenciesProvider = dependencies;
    }

    public final Object get() {
        // A new resolver is created on every call. Whether its three inputs are shared between
        // calls depends on the providers passed in.
        return new QuickCheckoutResolver((SharedPrefsWrapper) this.sharedPrefsProvider.get(), (MobileShopSession) this.sessionProvider.get(), (QuickCheckoutDependencies) this.dependenciesProvider.get());
    }
}
