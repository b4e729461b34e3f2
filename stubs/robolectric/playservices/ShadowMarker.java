// Stand-in for the device's Google Play services app (not on these machines): a marker on the in-memory map, kept in
// its list until removed; each marker is itself alone.
package playservices;

import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Marker.class)
public class ShadowMarker {
    @RealObject
    Marker marker;
    ShadowGoogleMap map;
    public LatLng position;
    public BitmapDescriptor icon;
    public float anchorU;
    public float anchorV;

    @Implementation
    protected void __constructor__(zzah delegate) {
    }

    @Implementation
    protected LatLng getPosition() {
        return position;
    }

    @Implementation
    protected void setPosition(LatLng position) {
        this.position = position;
    }

    @Implementation
    protected void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    @Implementation
    protected void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    @Implementation
    protected void remove() {
        map.markers.remove(marker);
    }

    @Implementation
    public boolean equals(Object other) {
        return other == marker;
    }

    @Implementation
    public int hashCode() {
        return System.identityHashCode(marker);
    }
}
