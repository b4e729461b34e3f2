/*
 * Keeps the host activity's action bar title in step with the navigation destination. On each
 * change it gets the held fragment's activity and, if that activity is a ToolbarHost with an
 * action bar controller, sets the title to the destination's label. One listener class serves
 * three fragment kinds, chosen by variant. For variant 1 it also calls onDetached on the activity
 * when the activity is a TabView. If the fragment has no activity or the activity lacks these
 * interfaces, the step is skipped without error.
 */
package app.core;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    /**
     * Fixed at construction; selects which case onDestinationChanged runs.
     */
    public final int variant;
    public final NavHostFragment host;

    /**
     * Variant 0 expects any NavHostFragment and 1 a JourneyListFragment. Any other value expects a
     * SubscriptionFragment2. A host of another type fails its cast when a destination changes.
     */
    public DestinationChangedListener(NavHostFragment navigationHost, int variant) {
        this.variant = variant;
        this.host = navigationHost;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        TabView tabView;
        ActionBar actionBarController = null;
        // The three cases differ only in how the host is cast and in the extra TabView call in
        // case 1.
        switch (this.variant) {
            case 0:
                NavHostFragment titledNavFragment = this.host;
                int defaultValue = 0;
                // Null checks on the host, the controller and the destination throw before any UI
                // is touched.
                Intrinsics.checkNotNullParameter(titledNavFragment, "this$0");
                Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(navDestination, "destination");
                // getActivity can return null while the fragment is detached; the instanceof check
                // then fails and the title is not changed.
                FragmentActivity activityHost = titledNavFragment.getActivity();
                ToolbarHost toolbarHost = null;
                if (activityHost instanceof ToolbarHost) {
                    toolbarHost = (ToolbarHost) activityHost;
                }
                if (toolbarHost != null) {
                    actionBarController = toolbarHost.getActionBarController();
                }
                if (actionBarController != null) {
                    actionBarController.setTitle(navDestination.getLabel());
                    return;
                }
                return;
            case 1:
                // The cast runs on every call, so a host of the wrong type fails here and not in
                // the constructor.
                JourneyListFragment tabNavFragment = (JourneyListFragment) this.host;
                int defaultValue2 = JourneyListFragment.$stable;
                Intrinsics.checkNotNullParameter(tabNavFragment, "this$0");
                Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(navDestination, "destination");
                FragmentActivity activityHost2 = tabNavFragment.getActivity();
                ToolbarHost toolbarHost2 = null;
                if (activityHost2 instanceof ToolbarHost) {
                    toolbarHost2 = (ToolbarHost) activityHost2;
                }
                if (toolbarHost2 != null) {
                    actionBarController = toolbarHost2.getActionBarController();
                }
                if (actionBarController != null) {
                    actionBarController.setTitle(navDestination.getLabel());
                }
                // The activity is read again, and the TabView call runs even when no action bar
                // controller was found.
                FragmentActivity tabHost = tabNavFragment.getActivity();
                if (tabHost instanceof TabView) {
                    tabView = (TabView) tabHost;
                } else {
                    tabView = null;
                }
                if (tabView != null) {
                    tabView.onDetached();
                    return;
                }
                return;
            default:
                // Every variant other than 0 and 1, negative values included, lands here.
                SubscriptionFragment2 subscriptionFragment = (SubscriptionFragment2) this.host;
                int initialFlag = SubscriptionFragment2.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(navDestination, "destination");
                FragmentActivity activityHost3 = subscriptionFragment.getActivity();
                ToolbarHost toolbarHost3 = null;
                if (activityHost3 instanceof ToolbarHost) {
                    toolbarHost3 = (ToolbarHost) activityHost3;
                }
                if (toolbarHost3 != null) {
                    actionBarController = toolbarHost3.getActionBarController();
                }
                if (actionBarController != null) {
                    actionBarController.setTitle(navDestination.getLabel());
                    return;
                }
                return;
        }
    }
}
