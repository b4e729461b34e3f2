// Stand-in for the device's Google Play services app (not on these machines): the map fragment shows a plain view and
// hands the program one in-memory map (ShadowGoogleMap) on the main thread, as the app hands its map when it is ready.
package playservices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    @RealObject
    SupportMapFragment fragment;

    /** The fragment's map, made on the first getMapAsync. */
    public GoogleMap map;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = ReflectionHelpers.callConstructor(GoogleMap.class, ClassParameter.from(IGoogleMapDelegate.class, null));
        }
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> {
            ((ShadowGoogleMap) Shadow.extract(ready)).view = fragment.getView();
            callback.onMapReady(ready);
        });
    }
}
