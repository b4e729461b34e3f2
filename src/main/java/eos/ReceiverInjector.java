package eos;

import android.content.Context;

import de.rendavia.mobileapi.client.time.SystemTimeChangedBroadcastReceiver;

/**
 * Injects the dependencies of broadcast receivers.
 */
public interface ReceiverInjector {
    void inject(Context context, SystemTimeChangedBroadcastReceiver receiver);
}
