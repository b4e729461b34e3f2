/*
 * Adapts MobileShopViewModelSavedStateHandleFactory_Factory to the
 * MobileShopViewModelSavedStateHandleFactory.Factory interface. Callers supply only the registry
 * owner and Bundle, and the delegate adds the injected maps.
 */
package de.rendavia.mticket.viewmodels;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class MobileShopViewModelSavedStateHandleFactory_Factory_Impl implements MobileShopViewModelSavedStateHandleFactory.Factory {
    private final MobileShopViewModelSavedStateHandleFactory_Factory delegateFactory;

    MobileShopViewModelSavedStateHandleFactory_Factory_Impl(MobileShopViewModelSavedStateHandleFactory_Factory mobileShopViewModelSavedStateHandleFactory_Factory) {
        this.delegateFactory = mobileShopViewModelSavedStateHandleFactory_Factory;
    }

    @Override // de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory.Factory
    public MobileShopViewModelSavedStateHandleFactory create(SavedStateRegistryOwner savedStateRegistryOwner, Bundle bundle) {
        // Each call yields a new factory, because the delegate resolves its map providers on every
        // get.
        return this.delegateFactory.get(savedStateRegistryOwner, bundle);
    }

    /**
     * Wraps a single adapter in InstanceFactory, so every get() on the returned Provider yields
     * that same adapter instead of building a new one.
     */
    public static Provider<MobileShopViewModelSavedStateHandleFactory.Factory> create(MobileShopViewModelSavedStateHandleFactory_Factory mobileShopViewModelSavedStateHandleFactory_Factory) {
        return InstanceFactory.create(new MobileShopViewModelSavedStateHandleFactory_Factory_Impl(mobileShopViewModelSavedStateHandleFactory_Factory));
    }
}
