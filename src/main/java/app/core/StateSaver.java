/*
 * Save function of a drawer Saver: it checks both arguments for null and returns the drawer's
 * current DrawerValue, read from inside the DrawerState, as the value to keep.
 */
package app.core;

import androidx.compose.material3.DrawerValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateSaver extends Lambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves all calls.
     */
    public static final StateSaver INSTANCE = new StateSaver(2);

    public StateSaver(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObjectPredicate objectPredicate = (ObjectPredicate) obj;
        DrawerState drawerState = (DrawerState) obj2;
        Intrinsics.checkNotNullParameter(objectPredicate, "$this$Saver");
        Intrinsics.checkNotNullParameter(drawerState, "it");
        return (DrawerValue) drawerState.a.g.getValue();
    }
}
