/*
 * Reacts to each navigation destination change in two steps. It sets the host activity's action
 * bar title to the destination's label, then calls onDetached on the activity if the activity is a
 * TabView. The activity is fetched again for each step. A step is skipped when the activity lacks
 * the matching interface or has no action bar.
 */
package app.core;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {
    public final BillingListFragment2 fragment;

    public DestinationChangeListener(BillingListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int state = BillingListFragment2.DEFAULT_REQUEST_CODE;
        androidx.fragment.app.Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached has no activity, so this cast yields null and both steps
        // are skipped.
        ToolbarHost host = activity instanceof ToolbarHost ? (ToolbarHost) activity : null;
        ActionBar titleBar = host != null ? host.getActionBarController() : null;
        if (titleBar != null) {
            titleBar.setTitle(destination.getLabel());
        }
        FragmentActivity currentActivity = fragment.getActivity();
        TabView tabView = currentActivity instanceof TabView ? (TabView) currentActivity : null;
        if (tabView != null) {
            tabView.onDetached();
        }
    }
}
