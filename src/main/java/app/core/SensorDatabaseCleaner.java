/*
 * Implements SuspendingTripSource with a fixed count of 5, and each fetchNext call deletes the
 * app's "sensor_db" database through the held Context.
 */
package app.core;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SensorDatabaseCleaner implements SuspendingTripSource {
    public final Context context;

    public SensorDatabaseCleaner(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final int count() {
        return 5;
    }

    @Override
    public final Object fetchNext(Continuation<? super Unit> continuation) {
        // Nothing is suspended; the call runs synchronously and returns Unit at once.
        context.deleteDatabase("sensor_db");
        return Unit.INSTANCE;
    }
}
