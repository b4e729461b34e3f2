// Stand-in for the device's Google Play services app (not on these machines): the camera updates the program asks
// for, each a move from the map's camera to the next.
package playservices;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import com.google.android.gms.dynamic.IObjectWrapper;

@Implements(CameraUpdateFactory.class)
public class ShadowCameraUpdateFactory {

    /** The camera after the update, from the map's camera and size. */
    public interface Move {
        CameraPosition apply(ShadowGoogleMap map);
    }

    static CameraUpdate update(Move move) {
        return ReflectionHelpers.callConstructor(CameraUpdate.class, ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(move)));
    }

    @Implementation
    protected static CameraUpdate newLatLng(LatLng target) {
        return update(map -> new CameraPosition(target, map.camera.zoom, 0, 0));
    }

    @Implementation
    protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return update(map -> new CameraPosition(target, zoom, 0, 0));
    }

    /** The camera that shows the bounds with padding pixels on each side of the map's view. */
    @Implementation
    protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return update(map -> {
            double west = ShadowProjection.x(bounds.southwest.longitude);
            double east = ShadowProjection.x(bounds.northeast.longitude);
            if (east < west) {
                east += 1;
            }
            double north = ShadowProjection.y(bounds.northeast.latitude);
            double south = ShadowProjection.y(bounds.southwest.latitude);
            double width = Math.max(1, map.width() - map.padding.left - map.padding.right - 2 * padding);
            double height = Math.max(1, map.height() - map.padding.top - map.padding.bottom - 2 * padding);
            double scale = Math.min(width / Math.max(east - west, 1e-9), height / Math.max(south - north, 1e-9));
            float zoom = (float) (Math.log(scale / map.tileSize()) / Math.log(2));
            LatLng center = new LatLng(ShadowProjection.lat((north + south) / 2), ShadowProjection.lon((west + east) / 2));
            return new CameraPosition(center, zoom, 0, 0);
        });
    }
}
