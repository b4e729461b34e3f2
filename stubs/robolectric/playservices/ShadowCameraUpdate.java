// Stand-in for the device's Google Play services app (not on these machines): a camera update keeps the move
// (ShadowCameraUpdateFactory.Move) that the in-memory map applies.
package playservices;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CameraUpdate.class)
public class ShadowCameraUpdate {
    public ShadowCameraUpdateFactory.Move move;

    @Implementation
    protected void __constructor__(IObjectWrapper wrapper) {
        move = (ShadowCameraUpdateFactory.Move) ObjectWrapper.unwrap(wrapper);
    }
}
