/*
 * Injection provider that creates a new PreferencesStore on every get call. It combines the
 * current SharedPreferences and Json instances from its two providers.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class PreferencesProvider2 implements Provider {

    public final Provider<Json> secondaryProvider;

    public final Provider<SharedPreferences> preferencesProvider;

    /**
     * The first argument yields SharedPreferences and the second yields Json.
     */
    public PreferencesProvider2(Provider provider, Provider provider2) {
        this.preferencesProvider = provider;
        this.secondaryProvider = provider2;
    }

    @Override
    public final Object get() {
        return new PreferencesStore(this.preferencesProvider.get(), this.secondaryProvider.get());
    }
}
