/*
 * Preferences migration step number 8 that turns a stored journey count into a boolean history
 * setting, then deletes the old count.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsMigrationV8 implements SuspendingTripSource {
    public final SharedPreferences sharedPreferences;

    public SharedPrefsMigrationV8(SharedPreferences sharedPreferences2) {
        Intrinsics.checkNotNullParameter(sharedPreferences2, "sharedPreferences");
        this.sharedPreferences = sharedPreferences2;
    }

    @Override
    public final int count() {
        return 8;
    }

    @Override
    public final Object fetchNext(Continuation<? super Unit> continuation) {
        SharedPreferences sharedPreferences2 = this.sharedPreferences;
        // Without the old key there is nothing to migrate, so the step returns at once and can run
        // repeatedly.
        if (!sharedPreferences2.contains("probBeOutStateHistoryNumberOfJourneys")) {
            return Unit.INSTANCE;
        }
        // Any positive count turns history on, and zero or a negative count turns it off; for
        // example, 3 gives true and 0 gives false. The -1 default is not reached because the key
        // exists.
        boolean z = sharedPreferences2.getInt("probBeOutStateHistoryNumberOfJourneys", -1) > 0;
        SharedPreferences.Editor edit = sharedPreferences2.edit();
        PreferenceSetting setting = BeOutConfig.HISTORY_ENABLED;
        Intrinsics.checkNotNull(edit);
        Boolean value = z;
        setting.accessor.putPref(edit, setting.key, value);
        // The new setting and the key removal share one editor, so apply writes both together.
        edit.remove("probBeOutStateHistoryNumberOfJourneys");
        edit.apply();
        return Unit.INSTANCE;
    }
}
