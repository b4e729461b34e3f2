/*
 * A Dagger factory for SharedPrefsMigrationV3. On each get it fetches SharedPreferences from the
 * provider and constructs a new migration, with nothing cached here. create wraps a provider in a
 * factory. newInstance constructs the migration from preferences supplied by the caller.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Factory of the SDK preference migration to version 3.
 */
public final class PreferenceKeysMigration implements dagger.internal.Factory<SharedPrefsMigrationV3> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferenceKeysMigration(Provider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public SharedPrefsMigrationV3 get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static PreferenceKeysMigration create(Provider sharedPreferencesProvider) {
        return new PreferenceKeysMigration(sharedPreferencesProvider);
    }

    public static SharedPrefsMigrationV3 newInstance(SharedPreferences sharedPreferences) {
        return new SharedPrefsMigrationV3(sharedPreferences);
    }
}
