/*
 * Binder stub registered under the Google Maps ICancelableCallback descriptor, holding the given
 * animation callback adapter.
 */
package app.core;

public final class CancelableCallbackStub extends BaseBinderStub {
    public final MapController.CancelableCallback callback;

    public CancelableCallbackStub(MapAnimation.CallbackAdapter callback) {
        super("com.google.android.gms.maps.internal.ICancelableCallback", 2);
        this.callback = callback;
    }
}
