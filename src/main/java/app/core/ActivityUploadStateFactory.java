/*
 * Dagger factory that hands the resolved SharedPreferences to a new PreferencesStore2 on every
 * get(). newInstance performs the same construction directly, so which preferences the store reads
 * depends entirely on how the SharedPreferences binding is provided.
 */
package app.core;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityUploadStateFactory implements Factory<PreferencesStore2> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ActivityUploadStateFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public PreferencesStore2 get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static ActivityUploadStateFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ActivityUploadStateFactory(sharedPreferencesProvider);
    }

    public static PreferencesStore2 newInstance(SharedPreferences sharedPreferences) {
        return new PreferencesStore2(sharedPreferences);
    }
}
