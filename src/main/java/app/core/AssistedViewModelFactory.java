package app.core;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the view models of one owner: a class with a creator gets the owner's SavedStateHandle,
 * any other class comes from its provider.
 */
public final class AssistedViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Injected into the screens; each screen asks it for a factory bound to itself.
     */
    public interface Factory {
        AssistedViewModelFactory create(SavedStateRegistryOwner owner, Bundle defaultArgs);
    }

    private final Map<Class<?>, Provider<?>> viewModelProviders;
    private final Map<Class<?>, ViewModelCreator<?>> viewModelFactories;

    @SuppressWarnings("unchecked")
    public AssistedViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Map viewModelProviders, Map viewModelFactories) {
        super(owner, defaultArgs);
        this.viewModelProviders = viewModelProviders;
        this.viewModelFactories = viewModelFactories;
    }

    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        ViewModelCreator<?> creator = viewModelFactories.get(modelClass);
        if (creator != null) {
            return modelClass.cast(creator.create(handle));
        }
        Provider<?> provider = viewModelProviders.get(modelClass);
        if (provider == null) {
            throw new IllegalArgumentException("No view model registered for " + modelClass.getName());
        }
        return modelClass.cast(provider.get());
    }
}
