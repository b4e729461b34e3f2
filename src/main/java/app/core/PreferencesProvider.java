/*
 * Dagger factory that, on each get, pulls SharedPreferences from the injected provider and wraps
 * them in a new EtagResetTask, so every call yields a separate task.
 */
package app.core;

import dagger.internal.Factory;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class PreferencesProvider implements Factory {
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.preferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final Object get() {
        SharedPreferences sharedPreferences = this.preferencesProvider.get();
        return new EtagResetTask(sharedPreferences);
    }
}
