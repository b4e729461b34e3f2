// Stand-in for the device's Google Play services app (not on these machines): a line on the in-memory map, kept in
// its list until removed; each line is itself alone.
package playservices;

import com.google.android.gms.internal.maps.zzap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Polyline.class)
public class ShadowPolyline {
    @RealObject
    Polyline polyline;
    ShadowGoogleMap map;
    public PolylineOptions options;

    @Implementation
    protected void __constructor__(zzap delegate) {
    }

    @Implementation
    protected void remove() {
        map.polylines.remove(polyline);
    }

    @Implementation
    public boolean equals(Object other) {
        return other == polyline;
    }

    @Implementation
    public int hashCode() {
        return System.identityHashCode(polyline);
    }
}
