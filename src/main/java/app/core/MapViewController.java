/*
 * Base for map views that keeps a context, the last camera point and zoom, and focus-lock state,
 * and leaves drawing, markers, camera moves and satellite mode to subclasses. The drawer callbacks
 * re-centre on the stored camera and set or clear focusLocked.
 */
package app.core;

import android.content.Context;
import android.location.Location;

/**
 * Abstract map View Controller.
 */
public abstract class MapViewController {

    /**
     * Key strings prefixed with this class's fully qualified name.
     */
    public static final String FOCUS_POS_KEY = MapViewController.class.getName() + ".focusPos";
    public static final String FOCUS_ZOOM_KEY = MapViewController.class.getName() + ".focusZoom";

    public final Context context;

    public GeoPoint camera;
    public float zoom;

    public SurroundingViewController listener;
    public boolean initialized = false;
    public boolean focusLocked = false;

    public MapViewController(Context context) {
        // A null context fails fast with IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException();
        }
        this.context = context;
    }

    public abstract void clear();

    public abstract boolean isInside(GeoBounds bounds);

    public abstract void setCamera(GeoPoint focus, float zoomLevel);

    public abstract void animateTo(double latitude, double longitude, float zoomLevel, int options);

    public abstract void fitBounds(GeoBounds bounds, int padding, int options);

    public abstract MapItemMarker createMarker(FloatRangeControl markerOptions);

    public abstract CompositeHandle createHandle(JourneyParcelable overlay);

    public abstract void refresh();

    /**
     * Returns the given state unchanged unless a subclass overrides it.
     */
    public ListState adjust(ListState transform) {
        return transform;
    }

    public abstract boolean isSatelliteMode();

    public abstract void setSatelliteMode(boolean enabled);

    /**
     * Returns null unless a subclass overrides it.
     */
    public Location getLastLocation() {
        return null;
    }

    public void onDrawerHeightChanged() {

    }

    /**
     * Animates back to the stored camera at zoom -1 with option bits 0b110100 when a camera
     * exists, then clears focusLocked whether or not it moved.
     */
    public void onDrawerOpen(boolean unlocking) {
        GeoPoint camera = this.camera;
        if (camera != null) {
            animateTo(camera.getLat(), camera.getLon(), -1f, 0b110100);
        }
        this.focusLocked = false;
    }

    public void onDrawerAnimation(int drawerHeight) {
        GeoPoint camera = this.camera;
        if (camera != null) {
            animateTo(camera.getLat(), camera.getLon(), -1f, 0b110100);
        }
        // Same re-centring as onDrawerOpen, but leaves focusLocked set.
        this.focusLocked = true;
    }

}
