package app.core;

public final class LocationStatusCallbackStub extends BinderStub {
    public final bf9 callback;

    public LocationStatusCallbackStub(bf9 callback) {
        // Binder stub registered under the location status callback interface name.
        super("com.google.android.gms.location.internal.ILocationStatusCallback", 1);
        this.callback = callback;
    }
}
