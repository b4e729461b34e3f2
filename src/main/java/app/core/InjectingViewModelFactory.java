package app.core;

import android.os.Bundle;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates view models from two maps keyed by class and tries savedStateProviders first, which
 * receive the handle.
 */
public final class InjectingViewModelFactory extends androidx.lifecycle.a {
    public final Map<Class<? extends CloseableStore>, InstanceProvider<CloseableStore>> providers;
    public final Map<Class<? extends CloseableStore>, ViewModelCreator2<?>> savedStateProviders;

    public InjectingViewModelFactory(SavedStateOwner owner, Bundle bundle, Map<Class<? extends CloseableStore>, InstanceProvider<CloseableStore>> map,
            Map<Class<? extends CloseableStore>, ViewModelCreator2<?>> map2) {
        super(owner, bundle);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(map, "providers");
        Intrinsics.checkNotNullParameter(map2, "savedStateProviders");
        this.providers = map;
        this.savedStateProviders = map2;
    }

    @Override
    public final <T extends CloseableStore> T d(String key, Class<T> modelClass, androidx.lifecycle.SavedStateHandle handle) {
        CloseableStore viewModel;
        Intrinsics.checkNotNullParameter(handle, "handle");
        ViewModelCreator2<?> converterPool = this.savedStateProviders.get(modelClass);
        // A missing saved-state creator, or one that returns null, falls back to the plain
        // provider.
        if (converterPool == null || (viewModel = (CloseableStore) converterPool.create(handle)) == null) {
            InstanceProvider<CloseableStore> provider = this.providers.get(modelClass);
            viewModel = provider != null ? provider.get() : null;
        }
        // cast lets null through and throws ClassCastException when the instance is of another
        // type.
        T closeableStore = modelClass.cast(viewModel);
        if (closeableStore != null) {
            return closeableStore;
        }
        // Neither map produced an instance for this class, so it fails with the class name.
        throw new IllegalStateException(("Provider not found for ".concat(modelClass.getName())).toString());
    }

    public interface AssistedFactory {
        InjectingViewModelFactory create(SavedStateOwner savedStateOwner, Bundle bundle);

        final class Holder {
        }
    }
}
