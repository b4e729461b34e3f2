package app.core;

import de.rendavia.xixo.sdk.internal.xixo.sensor.activity.gms.GmsActivityBroadcastReceiver;

public final class GmsActivityReceiverHandler implements Observer2<GmsActivityBroadcastReceiver> {
    // Stub: the body was stripped at build time and only fails.
    @Override
    public final void onChanged(GmsActivityBroadcastReceiver item) {
        // The cast throws ClassCastException first when the item is not a
        // GmsActivityBroadcastReceiver.
        GmsActivityBroadcastReceiver gmsActivityBroadcastReceiver = (GmsActivityBroadcastReceiver) (Object) item;
        throw null;
    }
}
