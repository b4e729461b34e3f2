/*
 * A Dagger factory for BeaconVisibilityMigration. Every get takes SharedPreferences from the
 * provider anew and returns a fresh migration built from them. create produces a factory around a
 * provider. newInstance skips the provider and builds the migration from the given preferences.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Factory of the SDK preference migration to version 6.
 */
public final class PreferenceValuesMigration implements dagger.internal.Factory<BeaconVisibilityMigration> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferenceValuesMigration(Provider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public BeaconVisibilityMigration get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static PreferenceValuesMigration create(Provider sharedPreferencesProvider) {
        return new PreferenceValuesMigration(sharedPreferencesProvider);
    }

    public static BeaconVisibilityMigration newInstance(SharedPreferences sharedPreferences) {
        return new BeaconVisibilityMigration(sharedPreferences);
    }
}
