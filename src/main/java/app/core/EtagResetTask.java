/*
 * Task that removes the "stop_area_etag" entry from the given shared preferences when fetchNext
 * runs, completing without suspending.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class EtagResetTask implements SuspendingTripSource {

    public final SharedPreferences preferences;

    public EtagResetTask(final SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    @Override
    public final int count() {
        return 7;
    }

    @Override
    public final Object fetchNext(final Continuation<? super Unit> continuation) {
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // removing a key that is absent changes nothing.
        this.preferences.edit().remove("stop_area_etag").apply();
        return Unit.INSTANCE;
    }
}
