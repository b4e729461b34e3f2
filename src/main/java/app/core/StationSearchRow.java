/*
 * Search row bound to a SearchFragment. When the text updates and the fragment's monitored point
 * no longer equals this row's current point, the row stops the refresh, clears stationPoint and
 * sets view state 1.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class StationSearchRow extends LocationSearchItem {
    public final SearchFragment searchFragment;

    public StationSearchRow(SearchFragment searchFragment) {
        super(R.id.searchrow_station, 0, true);
        this.searchFragment = searchFragment;
    }

    @Override
    public final void updateText(CharSequence text) {
        super.updateText(text);
        SearchFragment searchFragment = this.searchFragment;
        if (!searchFragment.monitor.getPoint().equals(this.currentPoint)) {
            searchFragment.stopRefresh();
            searchFragment.stationPoint = null;
            searchFragment.setViewState(1);
        }
    }
}
