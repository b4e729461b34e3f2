package eos;

import android.database.Cursor;
import android.location.Location;

import app.core.ClickableTrip;
import app.core.ErrorLogger;
import app.core.PointDatabase;
import app.core.ProviderFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The planner's stations around a position, from its stations database (the "point" table the
 * surroundings' map and the location search read).
 */
public final class StationService {
    private static final StationService INSTANCE = new StationService();

    public static StationService getInstance() {
        return INSTANCE;
    }

    /**
     * The points of this type within radius metres, nearest first, at most limit; with filters,
     * only those whose provider they accept. A database that can't be read gives none.
     */
    public List<ClickableTrip> findStationsNear(double latitude, double longitude, int radius, int limit, ProviderFilter[] filters, int type) {
        double dLat = radius / 111320.0;
        double dLon = dLat / Math.max(Math.cos(Math.toRadians(latitude)), 0.01);
        String lat = String.valueOf(latitude);
        String lon = String.valueOf(longitude);
        Cursor cursor = null;
        try {
            cursor = PointDatabase.INSTANCE.getDatabase().rawQuery("SELECT * FROM point WHERE type = ?"
                    + " AND latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ? AND latitude <> 0 AND longitude <> 0"
                    + " ORDER BY (latitude - ?) * (latitude - ?) + (longitude - ?) * (longitude - ?)",
                    new String[]{String.valueOf(type), String.valueOf(latitude - dLat), String.valueOf(latitude + dLat),
                            String.valueOf(longitude - dLon), String.valueOf(longitude + dLon), lat, lat, lon, lon});
            List<ClickableTrip> stations = new ArrayList<>();
            float[] distance = new float[1];
            for (ClickableTrip point : PointDatabase.readPoints(cursor)) {
                Location.distanceBetween(latitude, longitude, point.getLat(), point.getLon(), distance);
                if (stations.size() < limit && distance[0] <= radius && (filters == null
                        || ProviderFilter.containsProviderCode(filters, point.getTypeCode(), point.getSubtypeCode()))) {
                    stations.add(point);
                }
            }
            return stations;
        } catch (Exception e) {
            ErrorLogger.logException("v57", e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
