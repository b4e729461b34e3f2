/*
 * Preferences migration step number 3 that deletes two stored sync connection-error flags.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsMigrationV3 implements SuspendingTripSource {
    public final SharedPreferences sharedPreferences;

    public SharedPrefsMigrationV3(SharedPreferences sharedPreferences2) {
        Intrinsics.checkNotNullParameter(sharedPreferences2, "sharedPreferences");
        this.sharedPreferences = sharedPreferences2;
    }

    @Override
    public final int count() {
        // Returns the fixed step number 3.
        return 3;
    }

    @Override
    public final Object fetchNext(Continuation<? super Unit> continuation) {
        // Both removals go through one editor and are written with apply, which saves in the
        // background. Removing keys that are already absent changes nothing, so running the step
        // again is harmless.
        this.sharedPreferences.edit().remove("SyncStateService_Has_ConnectionError_For_SyncType_CiCoEvents").remove("SyncStateService_Has_ConnectionError_For_SyncType_BeaconEvents").apply();
        return Unit.INSTANCE;
    }
}
