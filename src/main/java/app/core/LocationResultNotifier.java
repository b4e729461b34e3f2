/*
 * Carries one LocationResult to a listener. deliver casts the listener to LocationCallbackListener
 * and passes it the stored result, and onCompleted does nothing.
 */
package app.core;

import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void deliver(Object listener) {
        ((LocationCallbackListener) listener).onLocationResult(this.result);
    }

    @Override
    public final void onCompleted() {
    }
}
