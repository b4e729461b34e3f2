/*
 * Hosts a navigation graph that is built in code when the fragment is created. It then adjusts the
 * host activity's UI. onStart sets the action bar title to the current destination's label.
 * onViewCreated hides the bottom navigation when the host is a TickeosActivity. If the activity is
 * not a ToolbarHost or a TickeosActivity, the matching step does nothing.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import de.rendavia.mticket.TickeosActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavGraph;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionFragment2 extends NavHostFragment {
    public static final int DEFAULT_TAB = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The listener is registered before setGraph below, so it is also notified of the start
        // destination that setting the graph navigates to.
        getNavController().addOnDestinationChangedListener(new DestinationChangedListener(this, 2));
        NavController navController = getNavController();
        NavGraphBuilder navGraphBuilder = new NavGraphBuilder(navController.getNavigatorProvider(), 0, de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.eos_mob_subscription__nav_subscription_graph);
        SubscriptionModule.Factory factory = SubscriptionModule.FACTORY;
        Context context = requireContext();
        factory.getClass();
        // The factory's graph description fills the builder. This must happen before build(), or
        // the graph would have no destinations.
        SubscriptionModule.Factory.createNavGraph(context).onEvent(navGraphBuilder);
        NavGraph build = navGraphBuilder.build();
        // The fragment's arguments become the arguments of the graph's start destination.
        getNavController().setGraph(build, getArguments());
    }

    @Override
    public final void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        // A host that is not a ToolbarHost yields null, and the title is left untouched.
        ToolbarHost navigationHost = activity instanceof ToolbarHost ? (ToolbarHost) activity : null;
        ActionBar actionBarController = navigationHost != null ? navigationHost.getActionBarController() : null;
        if (actionBarController != null) {
            NavDestination currentDestination = getNavController().getCurrentDestination();
            // A label is set even when null, which clears the title if there is no current
            // destination.
            actionBarController.setTitle(currentDestination != null ? currentDestination.getLabel() : null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        BottomNavigationController bottomNavigationController;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        TickeosActivity activityHost = activity instanceof TickeosActivity ? (TickeosActivity) activity : null;
        // Returns early when the host is not a TickeosActivity or has no
        // bottomNavigationController.
        if (activityHost == null || (bottomNavigationController = activityHost.bottomNavigationController) == null) {
            return;
        }
        bottomNavigationController.hideNavigation();
    }
}
