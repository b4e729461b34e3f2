/*
 * A provider of factories: each get hands out a new Factory whose create builds an
 * AssistedViewModelFactory for the given owner and default arguments.
 */
package app.core;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

public final class ViewModelFactoryCreator implements dagger.internal.Provider<ViewModelFactory.Factory> {
    /**
     * Both maps are raw Map types read from their providers.
     */
    public final dagger.internal.Provider<Map> viewModelProviders;
    public final dagger.internal.Provider<Map> viewModelFactories;

    public ViewModelFactoryCreator(dagger.internal.Provider viewModelProviders, dagger.internal.Provider viewModelFactories) {
        this.viewModelProviders = viewModelProviders;
        this.viewModelFactories = viewModelFactories;
    }

    /**
     * Each screen gets a factory bound to itself, over the component's providers and creators.
     */
    @Override
    public final ViewModelFactory.Factory get() {
        return new ViewModelFactory.Factory() {
            @Override
            public AssistedViewModelFactory create(SavedStateRegistryOwner owner, Bundle defaultArgs) {
                // The maps are fetched on each create call rather than when get runs, so every
                // factory asks the providers anew.
                return new AssistedViewModelFactory(owner, defaultArgs, viewModelProviders.get(), viewModelFactories.get());
            }
        };
    }
}
