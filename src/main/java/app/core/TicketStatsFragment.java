/*
 * A tab root whose root fragment is a reports list. On restore it can open a report's detail page
 * from a parcelled stats update.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TicketStatsFragment extends TabRootFragment {
    /**
     * The bundle key under which onRestoreExtras expects a StatsUpdate. It is the class name
     * followed by ".UPDATESTATS".
     */
    public static final String UPDATE_STATS_ACTION = TicketStatsFragment.class.getName() + ".UPDATESTATS";

    @Override
    public final void onRestoreExtras(Bundle bundle) {
        Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
        boolean isReports = findFragmentByTag instanceof ReportsFragment;
        AbstractTabFragment abstractTabFragment = null;
        if (isReports) {
            // A null name with flag 1 (POP_BACK_STACK_INCLUSIVE) pops the whole child back stack,
            // so the reports root is showing again.
            getChildFragmentManager().popBackStack(null, 1);
            abstractTabFragment = (ReportsFragment) findFragmentByTag;
        }
        if (abstractTabFragment != null) {
            StatsUpdate statsUpdate = (StatsUpdate) bundle.getParcelable(UPDATE_STATS_ACTION);
            ProductReport productReport = statsUpdate.report;
            // The detail page opens only when the update carries a report and its type is 1. Every
            // other case leaves just the reports list.
            if (productReport != null && statsUpdate.type == 1) {
                ReportDetailFragment reportDetailFragment = new ReportDetailFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable(ReportDetailFragment.REPORT_EXTRA, productReport);
                reportDetailFragment.setArguments(bundle2);
                reportDetailFragment.autocache = true;
                abstractTabFragment.showAsTabOf(reportDetailFragment);
                // The report is published to the stats store after the detail page has been shown.
                StatsStore.getInstance().publish(productReport);
            }
        }
    }

    @Override
    public final Fragment createRootFragment() {
        return new ReportsFragment();
    }
}
