// Stand-in for the device's Google Play services app (not on these machines): the map as plain in-memory state. The
// camera moves at once when the program moves it (the camera listener and an animation's callback follow on the main
// thread), markers and lines are kept in lists until removed or cleared, and a test clicks a marker through the
// listener the program set.
package playservices;

import android.graphics.Rect;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzap;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(GoogleMap.class)
public class ShadowGoogleMap {
    /** The fragment's view the map fills. */
    public View view;
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    public final Rect padding = new Rect();
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public int mapType = GoogleMap.MAP_TYPE_NORMAL;
    public boolean trafficEnabled;
    public boolean indoorEnabled = true;
    public boolean myLocationEnabled;
    public GoogleMap.OnMarkerClickListener markerClickListener;
    public GoogleMap.OnCameraChangeListener cameraChangeListener;
    public GoogleMap.OnMyLocationChangeListener myLocationChangeListener;
    UiSettings uiSettings;

    @Implementation
    protected void __constructor__(IGoogleMapDelegate delegate) {
    }

    int width() {
        return view == null ? 0 : view.getWidth();
    }

    int height() {
        return view == null ? 0 : view.getHeight();
    }

    /** A tile's size in pixels: 256 density-independent pixels. */
    double tileSize() {
        return 256 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    }

    @Implementation
    protected CameraPosition getCameraPosition() {
        return camera;
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        move(update, null);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        move(update, null);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {
        move(update, callback);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
        // The duration is ignored, and the move ends at once.
        move(update, callback);
    }

    void move(CameraUpdate update, GoogleMap.CancelableCallback callback) {
        CameraPosition next = ((ShadowCameraUpdate) Shadow.extract(update)).move.apply(this);
        camera = new CameraPosition(next.target, Math.max(2, Math.min(21, next.zoom)), next.tilt, next.bearing);
        CameraPosition moved = camera;
        // Unlike the real map, which animates over time, the camera has already jumped here.
        // onFinish and the camera listener run on a later main-thread turn, so a test must idle
        // the main looper to see them.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onFinish();
            }
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(moved);
            }
        });
    }

    /** Moves end at once, so there is no animation to stop. */
    @Implementation
    protected void stopAnimation() {
    }

    @Implementation
    protected Projection getProjection() {
        Projection projection = ReflectionHelpers.callConstructor(Projection.class, ClassParameter.from(IProjectionDelegate.class, null));
        ((ShadowProjection) Shadow.extract(projection)).set(this);
        return projection;
    }

    @Implementation
    protected UiSettings getUiSettings() {
        if (uiSettings == null) {
            uiSettings = ReflectionHelpers.callConstructor(UiSettings.class, ClassParameter.from(IUiSettingsDelegate.class, null));
        }
        return uiSettings;
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = ReflectionHelpers.callConstructor(Marker.class, ClassParameter.from(zzah.class, null));
        ShadowMarker shadow = Shadow.extract(marker);
        shadow.map = this;
        // Only position, icon and anchors are copied, so other options such as the title are
        // dropped. The real marker keeps them.
        shadow.position = options.getPosition();
        shadow.icon = options.getIcon();
        shadow.anchorU = options.getAnchorU();
        shadow.anchorV = options.getAnchorV();
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = ReflectionHelpers.callConstructor(Polyline.class, ClassParameter.from(zzap.class, null));
        ShadowPolyline shadow = Shadow.extract(polyline);
        shadow.map = this;
        shadow.options = options;
        polylines.add(polyline);
        return polyline;
    }

    @Implementation
    protected void clear() {
        markers.clear();
        polylines.clear();
    }

    @Implementation
    protected void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
    }

    @Implementation
    protected int getMapType() {
        return mapType;
    }

    @Implementation
    protected void setMapType(int type) {
        mapType = type;
    }

    @Implementation
    protected void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    @Implementation
    protected boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        // Always true in this stub, while the real map returns false when indoor maps cannot be
        // enabled.
        return true;
    }

    @Implementation
    protected void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The location layer has no fix of its own here: the program asks Android's LocationManager. */
    @Implementation
    protected Location getMyLocation() {
        return null;
    }

    /** Styles are not drawn; the style is taken. */
    @Implementation
    protected boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    @Implementation
    protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Implementation
    protected void setOnCameraChangeListener(GoogleMap.OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    @Implementation
    protected void setOnMyLocationChangeListener(GoogleMap.OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }
}
