package app.core;

import java.util.Map;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

public final class MapProviderFactory2 implements Provider {

    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public MapProviderFactory2(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    /**
     * Every call builds a new ViewModelFactory from the map the provider returns at that moment.
     */
    @Override
    public final Object get() {
        return new ViewModelFactory(mapProvider.get());
    }
}
