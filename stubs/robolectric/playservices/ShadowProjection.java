// Stand-in for the device's Google Play services app (not on these machines): the map's projection, web Mercator
// around the camera's target at the centre of the padded view, as the map stood when the program asked for it.
package playservices;

import android.graphics.Point;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Projection.class)
public class ShadowProjection {
    double worldSize;
    double targetX;
    double targetY;
    double centerX;
    double centerY;
    int width;
    int height;

    @Implementation
    protected void __constructor__(IProjectionDelegate delegate) {
    }

    /** The map as it stands: its view, padding and camera. */
    void set(ShadowGoogleMap map) {
        worldSize = map.tileSize() * Math.pow(2, map.camera.zoom);
        targetX = x(map.camera.target.longitude) * worldSize;
        targetY = y(map.camera.target.latitude) * worldSize;
        width = map.width();
        height = map.height();
        centerX = (map.padding.left + width - map.padding.right) / 2.0;
        centerY = (map.padding.top + height - map.padding.bottom) / 2.0;
    }

    @Implementation
    protected LatLng fromScreenLocation(Point point) {
        return new LatLng(lat((targetY + point.y - centerY) / worldSize), lon((targetX + point.x - centerX) / worldSize));
    }

    @Implementation
    protected VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /** A longitude as a share of the world's width, from the date line eastwards. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** A latitude as a share of the world's height, from the north. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double lon(double x) {
        return x * 360 - 180;
    }

    static double lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
