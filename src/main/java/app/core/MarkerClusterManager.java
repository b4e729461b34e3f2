package app.core;

import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * Turns the point icons its loader draws into marker bitmaps for the map.
 */
public final class MarkerClusterManager extends DrawableToBitmapConverter<Drawable, BitmapDescriptor, PointIconLoader> {
    public MarkerClusterManager(PointIconLoader loader) {
        super(loader);
    }
}
