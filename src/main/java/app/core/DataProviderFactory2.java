/*
 * Provider that builds a new Args on every get, from a Callback2 and a Preferences taken fresh
 * from its two injected providers; nothing is cached between calls.
 */
package app.core;

import androidx.datastore.preferences.core.Preferences;
import javax.inject.Provider;

public final class DataProviderFactory2 implements Provider {
    public final Provider<Callback2> callbackProvider;
    public final Provider<Preferences> preferencesProvider;

    public DataProviderFactory2(Provider<Callback2> callbackProvider, Provider<Preferences> preferencesProvider) {
        this.callbackProvider = callbackProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        Callback2 callback2 = this.callbackProvider.get();
        Preferences preferences = this.preferencesProvider.get();
        return new Args(callback2, preferences);
    }
}
