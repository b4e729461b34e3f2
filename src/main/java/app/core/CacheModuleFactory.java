package app.core;

import android.content.Context;

/**
 * Each get() builds a new ResourceRepositoryWrapper and then fills its two fields from the
 * providers, so no wrapper is shared between callers.
 */
public final class CacheModuleFactory implements Provider2 {
    public final cj7<Context> contextProvider;
    public final cj7<PaymentMethodRepository> paymentMethodRepositoryProvider;
    public final cj7<ServiceLocator2> serviceLocatorProvider;

    public CacheModuleFactory(cj7<Context> contextProvider,
                              cj7<PaymentMethodRepository> paymentMethodRepositoryProvider,
                              ServiceProvider9 serviceLocatorProvider) {
        this.contextProvider = contextProvider;
        this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
        // The cast through the raw type is checked only against cj7 at runtime. The
        // ServiceLocator2 type argument is not checked.
        this.serviceLocatorProvider = (cj7<ServiceLocator2>) (cj7) serviceLocatorProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        ResourceRepositoryWrapper wrapper = new ResourceRepositoryWrapper(context);
        wrapper.resourceRepository = this.paymentMethodRepositoryProvider.get();
        wrapper.coDispatchers = this.serviceLocatorProvider.get();

        return wrapper;
    }
}
