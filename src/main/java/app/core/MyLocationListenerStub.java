package app.core;

public final class MyLocationListenerStub extends gdb {
    public final wt3.f listener;

    public MyLocationListenerStub(wt3.f listener) {
        // Hands gdb the Maps my-location listener descriptor and 2; listener is stored unchanged.
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener", 2);
        this.listener = listener;
    }
}
