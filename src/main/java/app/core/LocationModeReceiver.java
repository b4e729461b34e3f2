/*
 * Function2 taking a broadcast Intent and a coroutine Continuation; for location mode change
 * broadcasts it builds a message, adding the enabled state where the platform supplies it, and
 * passes it to Timber.Forest.a, then returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.content.Intent;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class LocationModeReceiver extends y8 implements kotlin.jvm.functions.Function2 {

    /**
     * Passes all six arguments to y8 unchanged.
     */
    public LocationModeReceiver(
            int i, Object obj, Class cls, String str, String str2, int i2
    ) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean enabled;
        Intent intent = (Intent) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        ((LocationEnabledObserver) a_4).getClass();
        Timber.Forest forest = Timber.Forest;
        forest.getClass();
        // Builds and logs a message only when Timber.b has at least one entry and the broadcast is a
        // location mode change. Otherwise nothing is logged.
        if (Timber.treeCount() >= 1 && Intrinsics.areEqual(intent.getAction(), "android.location.MODE_CHANGED")) {
            StringBuilder sb = new StringBuilder();
            sb.append("Received location enabled state changed broadcast.");
            // The location-enabled extra comes with this broadcast only from API 30; below that
            // the message stops after its first sentence, and a missing extra reads as disabled.
            if (Build.VERSION.SDK_INT >= 30) {
                enabled = intent.getBooleanExtra("android.location.extra.LOCATION_ENABLED", false);
                sb.append(" Location is ");
                sb.append(enabled ? "enabled." : "disabled.");
            }
            String message = sb.toString();
            Intrinsics.checkNotNullExpressionValue(message, "StringBuilder().apply(builderAction).toString()");
            forest.a(message);
        }
        // Nothing here suspends, so the Continuation stays unused and Unit is returned directly.
        return Unit.INSTANCE;
    }
}
