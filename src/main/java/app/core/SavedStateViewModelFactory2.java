/*
 * Each call of create(owner, bundle) reads both provider maps through get() at that moment. It
 * passes them, with the saved-state owner and bundle, into a new AssistedViewModelFactory. Nothing
 * is cached between calls, so every factory reflects what the providers return when it is created.
 */
package app.core;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Creates {@link AssistedViewModelFactory} instances from the view model provider maps.
 */
public final class SavedStateViewModelFactory2 implements AssistedViewModelFactory.Factory
{
    public final ViewModelProviderMaps viewModelProvider;

    public SavedStateViewModelFactory2(final ViewModelProviderMaps viewModelProvider)
    {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Wraps a new factory in InstanceFactory.create for each call.
     */
    public static dagger.internal.Factory<SavedStateViewModelFactory2> create(final ViewModelProviderMaps viewModelProvider)
    {
        return dagger.internal.InstanceFactory.create(new SavedStateViewModelFactory2(viewModelProvider));
    }

    @Override
    public final AssistedViewModelFactory create(SavedStateRegistryOwner owner, Bundle bundle)
    {
        return new AssistedViewModelFactory(owner,
                                            bundle,
                                            viewModelProvider.providers.get(),
                                            viewModelProvider.savedStateProviders.get());
    }
}
