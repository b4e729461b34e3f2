/*
 * Holds a SharedPreferences instance and a kotlinx Json instance, both required to be non-null at
 * construction. Loading the class creates a Companion instance.
 */
package app.core;

import android.content.SharedPreferences;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore {
    public final SharedPreferences preferences;
    public final Json json;

    static {
        new Companion();
    }

    public PreferencesStore(SharedPreferences sharedPreferences, Json json) {
        // A null argument throws, naming the parameter, before any field is assigned.
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(json, "json");
        this.preferences = sharedPreferences;
        this.json = json;
    }

    public static final class Companion {
    }
}
