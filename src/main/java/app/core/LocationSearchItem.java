/*
 * Search row that resolves a device location into trip suggestions on a background AsyncTask and
 * stands in a free-text TransitRoute while no real point is chosen. The running task is kept in a
 * field so that cancelLocating can drop it before the base class cancels its own work.
 */
package app.core;

import android.location.Location;
import android.os.AsyncTask;

import java.util.List;

public class LocationSearchItem extends SearchRow {
    public AsyncTask<Location, Void, List<ClickableTrip>> locationTask;

    public LocationSearchItem(int firstId, int secondId, boolean option) {
        super(firstId, secondId, option);
    }

    @Override
    public final void cancelLocating() {
        this.locationTask = null;
        super.cancelLocating();
    }

    @Override
    public final LocationPoint createPlaceholder() {
        Object creator = TransitRoute.CREATOR;
        CharSequence charSequence = this.pendingText;
        // A null pending text is replaced by an empty string and stored back, so later reads see
        // "" rather than null.
        if (charSequence == null) {
            charSequence = "";
            this.pendingText = "";
        }
        return new TransitRoute(null, charSequence.toString(), null, null, null);
    }

    @Override
    public final void onLocationFound(Location location) {
        // Starts the lookup for the found location and keeps the task handle. A new fix replaces
        // the stored handle.
        this.locationTask = new LocationLookupTask(this).execute(new Location[]{location});
    }

    @Override
    public final boolean isPlaceholder(LocationPoint locationPoint) {
        // Null counts as a placeholder, as does a TransitRoute without a point id. Any other point
        // counts as a real selection.
        return locationPoint == null || ((locationPoint instanceof TransitRoute) && !locationPoint.hasPointId());
    }
}
