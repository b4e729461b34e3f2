/*
 * RecyclerView adapter that lists location search results as station search rows, leaving out
 * locations already in the selection state. Each row shows the name, the region subtitle and the
 * search text as highlight. A tap goes to SearchCallbacks with the position, and a long press goes
 * to a DataListener. Every view holder it creates observes the user-location observable and
 * recomputes its distance text on each notification.
 */
package app.core;

import android.location.Location;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiStationSearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {
    /**
     * Observable source of the user's position; each created view holder is added to it as an
     * observer.
     */
    public final LocationFragment.LocationObservable userLocation;
    public final SearchCallbacks callbacks;
    public final DataListener longClickListener;
    public final SelectionState selectionState;
    /**
     * Filtered copy of the last list passed to setItems; it is what getItemCount and
     * onBindViewHolder read.
     */
    public final ArrayList<LocationModel> items = new ArrayList<>();
    public CharSequence searchText = "";

    public LocationAdapter(LocationFragment.LocationObservable userLocation, SearchCallbacks callbacks,
                           DataListener longClickListener, SelectionState selectionState) {
        this.userLocation = userLocation;
        this.callbacks = callbacks;
        this.longClickListener = longClickListener;
        this.selectionState = selectionState;
    }

    /**
     * Rebuilds items without notifying the RecyclerView, so a caller has to notify the adapter for
     * the rows to change.
     */
    public final void setItems(List<LocationModel> list, CharSequence searchText) {
        items.clear();
        for (LocationModel location : list) {
            // contains relies on LocationModel equality (id, type, name, region, complete name,
            // coordinates), so a result that differs from a selected one only in region stays
            // listed.
            if (!selectionState.selection.contains(location)) {
                items.add(location);
            }
        }
        // A null search text is stored as empty, so searchText is never null when rows are bound.
        this.searchText = searchText != null ? searchText : "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        holder.bind(items.get(position), searchText, position);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code with the library's style attribute, not inflated; the
        // MATCH_PARENT width makes each row span the list.
        EosUiStationSearchResult item = new EosUiStationSearchResult(parent.getContext(), null,
                R.attr.eosUiStationSearchResultStyle);
        item.setLoading(false);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LocationViewHolder holder = new LocationViewHolder(item, callbacks, longClickListener);
        // Registered once when the holder is created, so later notifications update whatever
        // location the holder is bound to at that moment.
        userLocation.addObserver(holder);
        return holder;
    }

    public static final class LocationViewHolder extends RecyclerView.ViewHolder implements Observer {
        public final EosUiStationSearchResult stationSearchResult;
        public final SearchCallbacks callbacks;
        public final DataListener longClickListener;
        /**
         * Last bound location; it is null before the first bind and is read by update.
         */
        public LocationModel location;

        public LocationViewHolder(EosUiStationSearchResult stationSearchResult, SearchCallbacks callbacks,
                                  DataListener longClickListener) {
            super(stationSearchResult);
            this.stationSearchResult = stationSearchResult;
            this.callbacks = callbacks;
            this.longClickListener = longClickListener;
        }

        public final void bind(LocationModel location, CharSequence searchText, int position) {
            this.location = location;
            stationSearchResult.setHeadlineText(location.getName());
            stationSearchResult.setHighlightText(searchText);
            stationSearchResult.setSubtitleText(location.getSubtitle());
            // position is captured at bind time, so the click reports the position from the
            // holder's most recent bind.
            stationSearchResult.setOnClickListener(v -> callbacks.onLocationClicked(location, position));
            stationSearchResult.setOnLongClickListener(v -> {
                // Returning true consumes the long press, so no click follows it.
                longClickListener.onData(location);
                return true;
            });
        }

        @Override
        public void update(Observable o, Object arg) {
            // The user's Location is read from the observable's entityFacade field.
            Location userLocation = ((LocationFragment.LocationObservable) o).entityFacade;
            float[] results = new float[1];
            // Before any bind, results stays {0}, so the row shows "0 m".
            if (location != null) {
                Location.distanceBetween(userLocation.getLatitude(), userLocation.getLongitude(),
                        location.getLatitude(), location.getLongitude(), results);
            }
            // Distance in metres, never below 0. For example, 999.4 rounds to 999 and shows "999
            // m", and 999.6 rounds to 1000 and shows "1.0 km".
            float distance = Math.max(results[0], 0f);
            if (Math.round(distance) < 1000) {
                stationSearchResult.setDistanceText(Math.round(distance) + " m");
            } else {
                // Formatted with the default locale, so 12345 m shows "12.3 km", or "12,3 km"
                // under a German locale.
                stationSearchResult.setDistanceText(String.format("%.1f", distance / 1000) + " km");
            }
        }
    }
}
