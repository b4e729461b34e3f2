/*
 * A Dagger factory for EtagResetTask. Each get pulls SharedPreferences from the provider again and
 * builds a new task, so no instance is shared between calls. create wraps a provider. newInstance
 * builds a task directly from given preferences, bypassing the provider.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Factory of the SDK preference migration to version 7.
 */
public final class PreferenceCleanupMigration implements dagger.internal.Factory<EtagResetTask> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferenceCleanupMigration(Provider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public EtagResetTask get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static PreferenceCleanupMigration create(Provider sharedPreferencesProvider) {
        return new PreferenceCleanupMigration(sharedPreferencesProvider);
    }

    public static EtagResetTask newInstance(SharedPreferences sharedPreferences) {
        return new EtagResetTask(sharedPreferences);
    }
}
