/*
 * Looks up the stored point nearest to a Location for a LocationSearchItem. The point table is
 * queried on a worker thread. Back on the main thread, only if the item still holds this task, it
 * ends the item's locating and either selects the first point or shows a toast.
 */
package app.core;

import android.database.Cursor;
import android.location.Location;
import android.os.AsyncTask;

import java.util.Collections;
import java.util.List;

public final class LocationLookupTask extends AsyncTask<Location, Void, List<ClickableTrip>> {
    public final LocationSearchItem item;

    public LocationLookupTask(LocationSearchItem item) {
        this.item = item;
    }

    @Override
    public final List<ClickableTrip> doInBackground(Location... locations) {
        String latitude = String.valueOf(locations[0].getLatitude());
        String longitude = String.valueOf(locations[0].getLongitude());
        Cursor cursor = null;
        try {
            // Ranks by squared degree difference, not true distance, and skips rows with latitude
            // or longitude 0. For a user at 48.8, 9.2, a point at 48.9, 9.2 scores 0.01 and beats
            // one at 48.8, 9.4, which scores 0.04.
            cursor = PointDatabase.INSTANCE.getDatabase().rawQuery("SELECT * FROM point WHERE latitude <> 0 AND longitude <> 0"
                    + " ORDER BY (latitude - ?) * (latitude - ?) + (longitude - ?) * (longitude - ?) LIMIT 1",
                    new String[]{latitude, latitude, longitude, longitude});
            return PointDatabase.readPoints(cursor);
        } catch (Exception e) {
            // A failed query is logged and turned into an empty list, so it ends in the toast
            // path.
            ErrorLogger.logException("v57", e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final void onPostExecute(List<ClickableTrip> points) {
        // A result from an older lookup that finishes after a newer one started is dropped here.
        if (this.item.locationTask != this) {
            return;
        }
        this.item.cancelLocating();
        if (points.isEmpty()) {
            this.item.showToast(0);
        } else {
            this.item.selectPoint(points.get(0));
        }
    }
}
