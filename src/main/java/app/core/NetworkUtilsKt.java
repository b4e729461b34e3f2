package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkUtilsKt {

    /**
     * The result can be null for a network the manager does not know. hasCapability rejects a null
     * receiver.
     */
    public static final NetworkCapabilities getCapabilities(ConnectivityManager receiver,
        final Network network) {
        NullChecks.checkParameter(receiver, "<this>");
        return receiver.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities receiver, int capability) {
        NullChecks.checkParameter(receiver, "<this>");
        return receiver.hasCapability(capability);
    }

    public static final void unregisterCallback(ConnectivityManager receiver, ConnectivityManager.NetworkCallback networkCallback) {
        NullChecks.checkParameter(receiver, "<this>");
        NullChecks.checkParameter(networkCallback, "networkCallback");
        // Only a callback that was registered earlier may be passed.
        receiver.unregisterNetworkCallback(networkCallback);
    }
}
