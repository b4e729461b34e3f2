/*
 * A Dagger factory for SharedPrefsMigrationV8. get asks the provider for SharedPreferences on
 * every call and returns a newly built migration each time. create only wraps the provider.
 * newInstance builds the migration from preferences passed in directly.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Factory of the SDK preference migration to version 8.
 */
public final class PreferenceFlagsMigration implements dagger.internal.Factory<SharedPrefsMigrationV8> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferenceFlagsMigration(Provider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public SharedPrefsMigrationV8 get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static PreferenceFlagsMigration create(Provider sharedPreferencesProvider) {
        return new PreferenceFlagsMigration(sharedPreferencesProvider);
    }

    public static SharedPrefsMigrationV8 newInstance(SharedPreferences sharedPreferences) {
        return new SharedPrefsMigrationV8(sharedPreferences);
    }
}
