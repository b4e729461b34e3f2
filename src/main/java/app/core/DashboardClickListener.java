/*
 * Routes a dashboard button click, chosen by the action given at construction, to tracking,
 * fragment navigation or an activity start. The held fragment supplies the context, string
 * resources and fragment navigator. Cases 0, 1 and 6 record a tracking event before acting. A
 * missing journey planner activity and an IllegalStateException on the login path are logged; the
 * other branches let exceptions propagate.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.xixo.XiXoAccessor;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type for several dashboard buttons. Action 0 opens the XiXo dashboard, 1 the
 * favourites list, 3 the voucher screen, 4 the journey planner, 5 the dashboard link, 6 the valid tickets,
 * and any other value the login screen.
 */
public final class DashboardClickListener implements View.OnClickListener {

    /**
     * Supplies context, string resources, the activity's fragment navigator and activity starts
     * for every action.
     */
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
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity
                    // to the front and finishes the activities above it, rather than stacking a
                    // second copy.
                    intent = xiXoAccessor.createXiXoDashboardIntent(requireContext).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
            case 3: {
                BaseFragment voucherFragment = new ProductVoucherFragment();
                // The origin argument goes into the fragment's arguments before it is shown, so it
                // is there when the fragment reads them.
                voucherFragment.ensureArguments().putString("origin", "direct");
                dashboardFragment2.mActivity.getFragmentNavigator().showFragment(voucherFragment, null, true, "ProductVoucherFragment");
                return;
            }
            case 4: {
                // A null intent from the library makes this click do nothing.
                Intent journeyPlannerIntent = LibraryInternal.getJourneyPlannerIntent();
                if (journeyPlannerIntent != null) {
                    // Copies the library's intent so the backend extra goes on the copy, leaving
                    // the returned intent unchanged.
                    Intent plannerIntent = new Intent(journeyPlannerIntent);
                    plannerIntent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendRegistry.getCurrentBackend().getIdentifier());
                    try {
                        // A missing activity for the intent is logged instead of crashing the
                        // fragment.
                        dashboardFragment2.startActivity(plannerIntent);
                    } catch (ActivityNotFoundException e) {
                        Logger2.error("DashboardFragment", e);
                    }
                }
                return;
            }
            case 5: {
                Intent linkIntent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW lets the system choose whichever app handles the URI taken from the
                // string resource.
                linkIntent.setData(Uri.parse(dashboardFragment2.getString(R.string.eos_ms_tickeos_dashboard_link)));
                dashboardFragment2.startActivity(linkIntent);
                return;
            }
            case 6:
                TrackerRegistry.getTracker().trackEvent(dashboardFragment2.getString(R.string.eos_ms_tickeos_tracking_dashboard_button_valid));
                TickeosLibrary.showTicketList(dashboardFragment2.getActivity(), ValidityState.VALID);
                return;
            default:
                int i4 = DashboardFragment2.DEFAULT_CODE;
                dashboardFragment2.getClass();
                try {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached. That case, and the same exception from the login call, is logged
                    // and the click ignored.
                    TickeosLibraryInternal.showLoginScreen(dashboardFragment2.requireActivity(), false);
                } catch (IllegalStateException e) {
                    Logger2.error("DashboardFragment", "showLoginScreen() IllegalStateException: " + e);
                }
                return;
        }
    }
}
