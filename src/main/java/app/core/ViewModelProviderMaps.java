/*
 * Assisted factory that builds an InjectingViewModelFactory for a saved-state owner and bundle,
 * fetching both maps from their providers on each create call.
 */
package app.core;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import javax.inject.Provider;

public final class ViewModelProviderMaps implements InjectingViewModelFactory.AssistedFactory {
    public final Provider<Map> providers;
    public final Provider<Map> savedStateProviders;

    /**
     * The first provider's map is passed to the factory before the saved-state one.
     */
    public ViewModelProviderMaps(Provider providers, Provider savedStateProviders) {
        this.providers = providers;
        this.savedStateProviders = savedStateProviders;
    }

    @Override
    public final InjectingViewModelFactory create(SavedStateRegistryOwner owner, Bundle bundle) {
        return new InjectingViewModelFactory(owner, bundle, this.providers.get(), this.savedStateProviders.get());
    }
}
