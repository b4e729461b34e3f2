/*
 * A Dagger factory for the TokenRepository: get() resolves the preferences and the Json instance
 * and builds a TokenStorage over them.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

import dagger.internal.Factory;

/**
 * The auth token store: the tokens as JSON in the session's encrypted preferences.
 */
public final class TokenStoreProvider implements Factory<TokenRepository> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Json> jsonProvider;

    public TokenStoreProvider(Provider<SharedPreferences> preferencesProvider, Provider<Json> jsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public TokenRepository get() {
        // Each call creates a new TokenStorage and this factory keeps none, so whether instances
        // are shared depends on how the component scopes it.
        return newInstance(preferencesProvider.get(), jsonProvider.get());
    }

    public static TokenStoreProvider create(Provider<SharedPreferences> preferencesProvider, Provider<Json> jsonProvider) {
        return new TokenStoreProvider(preferencesProvider, jsonProvider);
    }

    /**
     * The return type is the interface, so callers reach only getTokens, getTokenFlow and
     * setTokens and never TokenStorage itself.
     */
    public static TokenRepository newInstance(SharedPreferences preferences, Json json) {
        return new TokenStorage(preferences, json);
    }
}
