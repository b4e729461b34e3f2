package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import de.rendavia.mticket.TickeosActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the subscription navigation graph inside this fragment and hides the activity's bottom
 * navigation while it is shown.
 */
public final class SubscriptionFragment2 extends NavHostFragment {
    public static final int DEFAULT_TAB = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The listener is added before the graph is built and set, so it is already in place when
        // the graph is installed.
        getNavController().b(new DestinationChangedListener(this, 2));
        NavController navController = getNavController();
        NavGraphBuilder navGraphBuilder = new NavGraphBuilder(navController.u, 0, de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.eos_mob_subscription__nav_subscription_graph);
        SubscriptionModule.Factory factory = SubscriptionModule.FACTORY;
        Context context = requireContext();
        factory.getClass();
        SubscriptionModule.Factory.createNavGraph(context).register(navGraphBuilder);
        CachedSelection build = navGraphBuilder.c();
        getNavController().w(build, this.g_2);
    }

    @Override
    public final void onStart() {
        this.F = true;
        AppContext2 activity = getActivity();
        // The title is set only when the activity is a NavigationHost with an action bar
        // controller. With no current destination, the title is null.
        NavigationHost navigationHost = activity instanceof NavigationHost ? (NavigationHost) activity : null;
        ActionBarController actionBarController = navigationHost != null ? navigationHost.getActionBarController() : null;
        if (actionBarController != null) {
            NavDestination currentDestination = getNavController().g();
            actionBarController.setTitle(currentDestination != null ? currentDestination.d : null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        BottomNavigationController bottomNavigationController;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AppContext2 activity = getActivity();
        // Only a TickeosActivity that has a bottom navigation controller hides it. In every other
        // case the view is left as it is.
        ActivityHost activityHost = activity instanceof TickeosActivity ? (TickeosActivity) activity : null;
        if (activityHost == null || (bottomNavigationController = activityHost.bottomNavigation) == null) {
            return;
        }
        bottomNavigationController.hideNavigation();
    }
}
