package app.core;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;

public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {
    public final BillingListFragment2 fragment;

    public DestinationChangeListener(BillingListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination) {
        int state = BillingListFragment2.STATE;
        androidx.fragment.app.Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        AppContext2 activity = fragment.getActivity();
        NavigationHost host = activity instanceof NavigationHost ? (NavigationHost) activity : null;
        TitleBar titleBar = host != null ? host.getTitleBar() : null;
        if (titleBar != null) {
            titleBar.setTitle(destination.label);
        }
        AppContext2 currentActivity = fragment.getActivity();
        TabView tabView = currentActivity instanceof TabView ? (TabView) currentActivity : null;
        if (tabView != null) {
            tabView.onDetached();
        }
    }
}
