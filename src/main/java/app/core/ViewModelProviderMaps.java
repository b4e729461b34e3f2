package app.core;

import java.util.Map;
import javax.inject.Provider;

/**
 * Holds two providers of maps keyed by view model class: one yields instances, the other creators.
 */
public final class ViewModelProviderMaps {
    public final Provider<Map<Class<? extends CloseableStore>, ViewModelCreator<?>>> viewModelFactories;
    public final Provider<Map<Class<? extends CloseableStore>, Provider<CloseableStore>>> viewModelProviders;

    public ViewModelProviderMaps(Provider viewModelProviders, Provider viewModelFactories) {
        this.viewModelProviders = viewModelProviders;
        this.viewModelFactories = viewModelFactories;
    }
}
