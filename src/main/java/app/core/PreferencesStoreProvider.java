/*
 * Supplies a new BeOutPreferencesMigration on each get call. Each one is built from whatever
 * SharedPreferences the injected provider returns at that moment.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class PreferencesStoreProvider implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesStoreProvider(Provider<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public final Object get() {
        return new BeOutPreferencesMigration(this.preferencesProvider.get());
    }
}
