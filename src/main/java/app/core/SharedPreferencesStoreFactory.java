/*
 * Each get() makes a new SharedPreferencesStore from the current SharedPreferences and from the
 * config provider itself, not a value taken from it.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements ObjectFactory {
    public final Provider<StateContext> configProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    /**
     * StateContextHolder is stored as a Provider<StateContext>, and the untyped preferences
     * provider is treated as supplying SharedPreferences.
     */
    public SharedPreferencesStoreFactory(StateContextHolder configProvider, Provider preferencesProvider) {
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        SharedPreferences sharedPreferences = this.preferencesProvider.get();
        return new SharedPreferencesStore(this.configProvider, sharedPreferences);
    }
}
