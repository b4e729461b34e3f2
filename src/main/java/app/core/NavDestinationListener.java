/*
 * Sets the action bar title to the new destination's label each time navigation changes
 * destination. The update happens only when the fragment's activity implements ToolbarHost and
 * returns a non-null action bar controller; otherwise the change is ignored.
 */
package app.core;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final JourneyOptionsFragment2 fragment;

    public NavDestinationListener(JourneyOptionsFragment2 journeyOptionsFragment2) {
        this.fragment = journeyOptionsFragment2;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        JourneyOptionsFragment2 journeyOptionsFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(journeyOptionsFragment2, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        ActionBar actionBarController = null;
        FragmentActivity parentActivity = journeyOptionsFragment2.getActivity();
        // getActivity returns null while the fragment is detached, and instanceof is false for
        // null, so that case also skips the title update.
        ToolbarHost navigationHost = parentActivity instanceof ToolbarHost ? (ToolbarHost) parentActivity : null;
        if (navigationHost != null) {
            actionBarController = navigationHost.getActionBarController();
        }
        if (actionBarController != null) {
            actionBarController.setTitle(destination.getLabel());
        }
    }
}
