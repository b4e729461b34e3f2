/*
 * Subclass of gdb constructed with an interface descriptor string and the number 2; it keeps the
 * given GoogleMap.f listener in a field.
 */
package app.core;

import com.google.android.gms.maps.GoogleMap;

public final class MyLocationListenerStub extends gdb {
    public final GoogleMap.f listener;

    public MyLocationListenerStub(GoogleMap.f listener) {
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener", 2);
        this.listener = listener;
    }
}
