/*
 * ViewModel factory backed by two class-keyed maps. Creators that take the SavedStateHandle are
 * tried first, and plain Provider instances are the fallback. create returns the first non-null
 * instance cast to the requested class, and throws IllegalStateException when neither map yields
 * one. AssistedFactory builds instances from a saved-state owner and a bundle.
 */
package app.core;

import android.os.Bundle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class InjectingViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;
    public final Map<Class<? extends ViewModel>, ViewModelCreator2<?>> savedStateProviders;

    public InjectingViewModelFactory(SavedStateRegistryOwner owner, Bundle bundle, Map<Class<? extends ViewModel>, Provider<ViewModel>> map,
            Map<Class<? extends ViewModel>, ViewModelCreator2<?>> map2) {
        super(owner, bundle);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(map, "providers");
        Intrinsics.checkNotNullParameter(map2, "savedStateProviders");
        this.providers = map;
        this.savedStateProviders = map2;
    }

    @Override
    protected final <T extends ViewModel> T create(String key, Class<T> modelClass, androidx.lifecycle.SavedStateHandle handle) {
        ViewModel viewModel;
        Intrinsics.checkNotNullParameter(handle, "handle");
        ViewModelCreator2<?> converterPool = this.savedStateProviders.get(modelClass);
        // A creator that is registered but returns null also falls through to the plain provider.
        if (converterPool == null || (viewModel = (ViewModel) converterPool.create(handle)) == null) {
            Provider<ViewModel> provider = this.providers.get(modelClass);
            viewModel = provider != null ? provider.get() : null;
        }
        // Class.cast returns null only for a null instance; an instance of the wrong class throws
        // ClassCastException instead of reaching the message below.
        T closeableStore = modelClass.cast(viewModel);
        if (closeableStore != null) {
            return closeableStore;
        }
        throw new IllegalStateException(("Provider not found for ".concat(modelClass.getName())).toString());
    }

    public interface AssistedFactory {
        InjectingViewModelFactory create(SavedStateRegistryOwner savedStateOwner, Bundle bundle);

        final class Holder {
        }
    }
}
