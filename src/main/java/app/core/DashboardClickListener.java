package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.xixo.XiXoAccessor;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type for several dashboard buttons. Action 0 opens the XiXo dashboard, 1 the
 * favourites list, and any other value the login screen.
 */
public final class DashboardClickListener implements View.OnClickListener {

    public final DashboardFragment2 fragment;
    public final int action;

    public DashboardClickListener(DashboardFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.action;
        DashboardFragment2 dashboardFragment2 = this.fragment;
        switch (index) {
            case 0:
                int i = DashboardFragment2.DEFAULT_CODE;
                dashboardFragment2.getClass();
                TrackerRegistry.getTracker().trackEvent(dashboardFragment2.getString(R.string.eos_ms_tickeos_tracking_dashboard_button_xixo));
                XiXoAccessor xiXoAccessor = XiXoAccessor.INSTANCE;
                Context requireContext = dashboardFragment2.requireContext();
                Intent intent = null;
                xiXoAccessor.getClass();
                // Without XiXo the intent stays null, and the click only records the tracking
                // event.
                if (xiXoAccessor.isXiXoEnabled()) {
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing dashboard activity
                    // is brought forward, and activities above it are closed.
                    intent = xiXoAccessor.createXiXoDashboardIntent(requireContext).addFlags(67108864);
                    Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
                }
                if (intent != null) {
                    requireContext.startActivity(intent);
                    return;
                }
                return;
            case 1:
                int i3 = DashboardFragment2.DEFAULT_CODE;
                dashboardFragment2.getClass();
                TrackerRegistry.getTracker().trackEvent(dashboardFragment2.getString(R.string.eos_ms_tickeos_tracking_dashboard_button_favourites));
                dashboardFragment2.mActivity.getFragmentNavigator().showFragment(new FavoriteListFragment(), null, true, "FavoriteListFragment");
                return;
            default:
                int i4 = DashboardFragment2.DEFAULT_CODE;
                dashboardFragment2.getClass();
                // requireActivity throws IllegalStateException once the fragment is detached. A
                // late click is then logged instead of crashing.
                try {
                    TickeosLibraryInternal.showLoginScreen(dashboardFragment2.requireActivity(), false);
                } catch (IllegalStateException e) {
                    Logger2.error("DashboardFragment", "showLoginScreen() IllegalStateException: " + e);
                }
                return;
        }
    }
}
