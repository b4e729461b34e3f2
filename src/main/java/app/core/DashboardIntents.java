/*
 * Returns two intents for the dashboard destination: the first opens it plainly, the second opens
 * it again carrying the starting action as an extra. Both get NEW_TASK and CLEAR_TOP so they can
 * be started from any context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import de.rendavia.cibo.hostactivity.HostActivity;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardIntents {

    public static final Intent[] buildDashboardIntents(Context context, String startingActionType) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        HostActivity.Destination navigationTarget = HostActivity.Destination.DASHBOARD;
        Intent addFlags = navigationTarget
                .createIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intrinsics.checkNotNullExpressionValue(addFlags, "addFlags(...)");

        Pair<HostActivity.ExtraKey, String>[] navigationExtras = new Pair[1];
        navigationExtras[0] = new Pair<>(HostActivity.ExtraKey.STARTING_ACTION, startingActionType);
        Intent addFlags2 = navigationTarget
                .createIntent(context, navigationExtras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intrinsics.checkNotNullExpressionValue(addFlags2, "addFlags(...)");

        // The plain intent is element 0 and the one carrying the starting action is element 1.
        return new Intent[] {addFlags, addFlags2};
    }
}
