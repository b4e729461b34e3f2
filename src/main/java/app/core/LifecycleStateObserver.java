/*
 * Lifecycle observer that copies the state from event.a() onto a NavController on each event. Once
 * the controller has a graph, it also copies that state onto every back stack entry.
 */
package app.core;

import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleStateObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final NavController owner;

    public LifecycleStateObserver(NavController navController) {
        this.owner = navController;
    }

    @Override
    public final void r(HasLifecycle hasLifecycle, androidx.lifecycle.Lifecycle.Event event) {
        NavController navController = this.owner;
        Intrinsics.checkNotNullParameter(navController, "this$0");
        navController.hostLifecycleState = event.a();
        // Without a graph the entries are left alone and only the controller's own host state
        // changes.
        if (navController.graph != null) {
            for (BackStackEntry entry : navController.backQueue) {
                entry.getClass();
                entry.hostLifecycleState = event.a();
                entry.updateState();
            }
        }
    }
}
