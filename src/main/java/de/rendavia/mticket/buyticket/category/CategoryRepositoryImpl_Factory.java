/*
 * Dagger factory that builds CategoryRepositoryImpl from a SharedPrefsWrapper provider and a
 * CoDispatchers provider.
 */
package de.rendavia.mticket.buyticket.category;

import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.utils.CoDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
    private final Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider;

    private final Provider<CoDispatchers> coDispatchersProvider;

    public CategoryRepositoryImpl_Factory(
            Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider,
            Provider<CoDispatchers> coDispatchersProvider) {
        this.sharedPrefsWrapperProvider = sharedPrefsWrapperProvider;
        this.coDispatchersProvider = coDispatchersProvider;
    }

    @Override
    public CategoryRepositoryImpl get() {
        // Each call resolves both providers and creates a new repository; this factory keeps no
        // instance, so any sharing depends on how the providers are scoped.
        return newInstance(sharedPrefsWrapperProvider.get(), coDispatchersProvider.get());
    }

    public static CategoryRepositoryImpl_Factory create(Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider, Provider<CoDispatchers> coDispatchersProvider) {
        return new CategoryRepositoryImpl_Factory(sharedPrefsWrapperProvider, coDispatchersProvider);
    }

    /**
     * Builds the repository directly from ready dependencies, bypassing the providers; get()
     * delegates here so both paths construct it the same way.
     */
    public static CategoryRepositoryImpl newInstance(SharedPrefsWrapper sharedPrefsWrapper, CoDispatchers coDispatchers) {
        return new CategoryRepositoryImpl(sharedPrefsWrapper, coDispatchers);
    }
}
