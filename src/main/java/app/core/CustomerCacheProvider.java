/*
 * Dagger factory for a SessionHolder: each get builds a new CustomerPreferences from the current
 * preferences and JSON configuration.
 */
package app.core;

import javax.inject.Provider;

public final class CustomerCacheProvider implements dagger.internal.Factory<SessionHolder> {
    private final Provider<android.content.SharedPreferences> preferencesProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    public CustomerCacheProvider(Provider preferencesProvider, Provider jsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public SessionHolder get() {
        return newInstance(preferencesProvider.get(), jsonProvider.get());
    }

    public static CustomerCacheProvider create(Provider preferencesProvider, Provider jsonProvider) {
        return new CustomerCacheProvider(preferencesProvider, jsonProvider);
    }

    /**
     * The object returned is a CustomerPreferences typed as SessionHolder; no CustomerCache is
     * created here.
     */
    public static SessionHolder newInstance(android.content.SharedPreferences preferences, kotlinx.serialization.json.Json json) {
        return new CustomerPreferences(preferences, json);
    }
}
