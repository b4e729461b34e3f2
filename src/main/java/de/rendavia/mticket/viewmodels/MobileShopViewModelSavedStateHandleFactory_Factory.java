/*
 * Builds MobileShopViewModelSavedStateHandleFactory objects, which need two values known only at
 * run time (a SavedStateRegistryOwner and a Bundle) plus two injected maps. The constructor stores
 * providers for both maps. get() resolves both providers anew and hands all four values to
 * newInstance. Because get takes arguments, this class cannot implement Dagger's Factory, and the
 * _Impl class adapts it to the Factory interface that callers use.
 */
package de.rendavia.mticket.viewmodels;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import javax.inject.Provider;

import java.util.Map;

public final class MobileShopViewModelSavedStateHandleFactory_Factory {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;
    /**
     * Maps each ViewModel class to a factory that builds it from a SavedStateHandle, kept separate
     * from the plain providers in the other map.
     */
    private final Provider<Map<Class<? extends ViewModel>, SavedStateViewModelFactory<?>>> savedStateProvidersProvider;

    public MobileShopViewModelSavedStateHandleFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider, Provider<Map<Class<? extends ViewModel>, SavedStateViewModelFactory<?>>> provider2) {
        this.providersProvider = provider;
        this.savedStateProvidersProvider = provider2;
    }

    public static MobileShopViewModelSavedStateHandleFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider, Provider<Map<Class<? extends ViewModel>, SavedStateViewModelFactory<?>>> provider2) {
        return new MobileShopViewModelSavedStateHandleFactory_Factory(provider, provider2);
    }

    public static MobileShopViewModelSavedStateHandleFactory newInstance(SavedStateRegistryOwner savedStateRegistryOwner, Bundle bundle, Map<Class<? extends ViewModel>, Provider<ViewModel>> map, Map<Class<? extends ViewModel>, SavedStateViewModelFactory<?>> map2) {
        return new MobileShopViewModelSavedStateHandleFactory(savedStateRegistryOwner, bundle, map, map2);
    }

    public MobileShopViewModelSavedStateHandleFactory get(SavedStateRegistryOwner savedStateRegistryOwner, Bundle bundle) {
        // Argument order matters: owner and Bundle first, then the plain provider map, then the
        // SavedStateHandle factory map, matching the constructor.
        return newInstance(savedStateRegistryOwner, bundle, this.providersProvider.get(), this.savedStateProvidersProvider.get());
    }
}
