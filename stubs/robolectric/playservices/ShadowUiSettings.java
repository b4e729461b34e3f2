// Stand-in for the device's Google Play services app (not on these machines): the map's controls the program switches.
package playservices;

import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UiSettings.class)
public class ShadowUiSettings {
    public boolean compassEnabled = true;
    public boolean zoomControlsEnabled;

    @Implementation
    protected void __constructor__(IUiSettingsDelegate delegate) {
    }

    @Implementation
    protected void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    @Implementation
    protected void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
