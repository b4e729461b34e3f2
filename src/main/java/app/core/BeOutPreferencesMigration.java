/*
 * A preferences migration step that, when run, deletes two keys from the given SharedPreferences;
 * count reports the fixed value 9.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class BeOutPreferencesMigration implements SuspendingTripSource {
    public final SharedPreferences preferences;

    public BeOutPreferencesMigration(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    @Override
    public final int count() {
        return 9;
    }

    @Override
    public final Object fetchNext(Continuation<? super Unit> continuation) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Removing an absent key changes nothing, so running this step twice has no further
        // effect.
        this.preferences.edit().remove("checkRemoteBeOutInterval").remove("algorithmicBeOutDetectionEnabled").apply();
        return Unit.INSTANCE;
    }
}
