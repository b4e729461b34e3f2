package app.core;

import android.content.SharedPreferences;

/**
 * Holds the preferences and the JSON codec; this class reads and writes neither.
 */
public final class PreferencesStore {
    public final SharedPreferences preferences;
    public final hr4 json;

    static {
        new Companion();
    }

    public PreferencesStore(SharedPreferences sharedPreferences, hr4 json) {
        vi4.f(sharedPreferences, "sharedPreferences");
        vi4.f(json, "json");
        this.preferences = sharedPreferences;
        this.json = json;
    }

    public static final class Companion {
    }
}
