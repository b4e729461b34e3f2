/*
 * Supplies MobileShopViewModelFactory instances to Dagger through its Factory interface. The held
 * Provider yields the map from ViewModel class to Provider, and get() passes that map through
 * newInstance to the constructor.
 */
package de.rendavia.mticket.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Map;

public final class MobileShopViewModelFactory_Factory implements Factory<MobileShopViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

    public MobileShopViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        this.providersProvider = provider;
    }

    public static MobileShopViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        return new MobileShopViewModelFactory_Factory(provider);
    }

    public static MobileShopViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return new MobileShopViewModelFactory(map);
    }

    @Override
    public MobileShopViewModelFactory get() {
        // The map is fetched again on every get() call, so each returned factory is a new object
        // built from whatever the provider yields at that moment.
        return newInstance(this.providersProvider.get());
    }
}
