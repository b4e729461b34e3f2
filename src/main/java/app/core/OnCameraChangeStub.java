/*
 * Holds a camera-change listener and passes the listener interface descriptor and 2 to
 * MapCameraStub.
 */
package app.core;

public final class OnCameraChangeStub extends MapCameraStub {
    public final GoogleMapWrapper.OnCameraChangeListener listener;

    public OnCameraChangeStub(GoogleMapWrapper.OnCameraChangeListener onCameraChangeListener) {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener", 2);
        this.listener = onCameraChangeListener;
    }
}
