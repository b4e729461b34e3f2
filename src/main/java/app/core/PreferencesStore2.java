/*
 * Wraps a SharedPreferences that the constructor checks is non-null. No reads or writes are
 * declared here, and the static block only creates an empty Companion.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore2 {
    static {
        new Companion();
    }

    public final SharedPreferences preferences;

    public PreferencesStore2(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    public static final class Companion {
    }
}
