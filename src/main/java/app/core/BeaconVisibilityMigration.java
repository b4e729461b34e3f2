/*
 * Deletes one stored preference entry as a suspending step: fetchNext removes the
 * requiredBeaconVisibility key from the injected SharedPreferences and returns Unit at once, and
 * count reports the fixed value 6.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class BeaconVisibilityMigration implements SuspendingTripSource {

    public final SharedPreferences sharedPreferences;

    public BeaconVisibilityMigration(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final Object fetchNext(Continuation<? super Unit> continuation) {
        // apply queues the write asynchronously, so the call never suspends and the removal may
        // not yet be on disk when fetchNext returns.
        this.sharedPreferences.edit().remove("requiredBeaconVisibility").apply();
        return Unit.INSTANCE;
    }

    @Override
    public final int count() {
        return 6;
    }
}
