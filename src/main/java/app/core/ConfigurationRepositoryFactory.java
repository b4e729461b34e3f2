/*
 * A Dagger factory that builds ConfigurationRepositoryImpl from shared preferences and a
 * CachedProvider<TravelSession>, the type ConfigurationProvider produces. Each get() draws both
 * dependencies at call time and constructs a new repository. create only wraps the providers, and
 * newInstance builds from values already in hand.
 */
package app.core;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationRepositoryFactory implements Factory<ConfigurationRepositoryImpl> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<CachedProvider<TravelSession>> apiServiceProvider;

    public ConfigurationRepositoryFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<CachedProvider<TravelSession>> apiServiceProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ConfigurationRepositoryImpl get() {
        return newInstance(sharedPreferencesProvider.get(), apiServiceProvider.get());
    }

    public static ConfigurationRepositoryFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<CachedProvider<TravelSession>> apiServiceProvider) {
        return new ConfigurationRepositoryFactory(sharedPreferencesProvider, apiServiceProvider);
    }

    /**
     * Preferences go first and the API cache second, in the order of the repository's constructor.
     */
    public static ConfigurationRepositoryImpl newInstance(SharedPreferences sharedPreferences, CachedProvider<TravelSession> apiService) {
        return new ConfigurationRepositoryImpl(sharedPreferences, apiService);
    }
}
