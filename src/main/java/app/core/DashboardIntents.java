package app.core;

import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardIntents {

    /**
     * Returns two dashboard intents, both with NEW_TASK and CLEAR_TOP. Index 0 has no extras;
     * index 1 carries startingActionType, which is not checked for null.
     */
    public static final Intent[] buildDashboardIntents(Context context, String startingActionType) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        Navigation.NavigationTarget navigationTarget = Navigation.NavigationTarget.DASHBOARD;
        Intent addFlags = navigationTarget
                .toIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intrinsics.checkNotNullExpressionValue(addFlags, "addFlags(...)");

        Pair2<Navigation.NavigationExtra, String>[] navigationExtras = new Pair2[1];
        navigationExtras[0] = new Pair2<>(Navigation.NavigationExtra.STARTING_ACTION, startingActionType);
        Intent addFlags2 = navigationTarget
                .toIntent(context, navigationExtras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intrinsics.checkNotNullExpressionValue(addFlags2, "addFlags(...)");

        return new Intent[] {addFlags, addFlags2};
    }
}
