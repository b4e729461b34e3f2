/*
 * Builds a new ResourceRepositoryWrapper on each get call from three injected providers: a
 * Context, a PaymentMethodRepository and a ServiceLocator2. The constructor only stores the
 * providers. Nothing is resolved until get runs, so every wrapper holds whatever instances the
 * providers return at that moment.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class CacheModuleFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;
    public final Provider<ServiceLocator2> serviceLocatorProvider;

    public CacheModuleFactory(Provider<Context> contextProvider,
                              Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
                              ServiceProvider9 serviceLocatorProvider) {
        this.contextProvider = contextProvider;
        this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
        // The cast through the raw type is checked only against Provider at runtime. The
        // ServiceLocator2 type argument is not checked.
        this.serviceLocatorProvider = (Provider<ServiceLocator2>) (Provider) serviceLocatorProvider;
    }

    @Override
    public final Object get() {
        // The wrapper is built from the context alone; its repository and dispatcher fields are
        // set only after construction, by the next two statements.
        Context context = this.contextProvider.get();
        ResourceRepositoryWrapper wrapper = new ResourceRepositoryWrapper(context);
        wrapper.resourceRepository = this.paymentMethodRepositoryProvider.get();
        wrapper.coDispatchers = this.serviceLocatorProvider.get();

        return wrapper;
    }
}
