/*
 * Click listener bound to one station item. It forwards that item to the adapter's onItemClick
 * callback.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class StationClickListener implements View.OnClickListener {
    public final StationListAdapter owner;
    public final StationResponse.Content.StationItem station;

    /**
     * The adapter and the station are fixed for each listener, so every row needs its own
     * instance.
     */
    public StationClickListener(StationListAdapter stationListAdapter, StationResponse.Content.StationItem stationItem) {
        this.owner = stationListAdapter;
        this.station = stationItem;
    }

    @Override
    public final void onClick(View view) {
        StationListAdapter stationListAdapter = owner;
        StationResponse.Content.StationItem station = this.station;
        int viewType = ((StationListAdapter.StationViewHolder) null).DEFAULT_TYPE;
        // Each check throws if its value is null, before the callback runs.
        Intrinsics.checkNotNullParameter(stationListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(station, "$station");
        stationListAdapter.onItemClick.invoke(station);
    }
}
