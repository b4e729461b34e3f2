/*
 * Static helpers in the form of Kotlin extension functions on ConnectivityManager and
 * NetworkCapabilities. Each one first checks its receiver, and the callback where there is one,
 * with Intrinsics, throwing on null before it delegates to the matching platform call.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkUtilsKt {

    public static final NetworkCapabilities getCapabilities(ConnectivityManager receiver,
        final Network network) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // The platform returns null for a network it does not know.
        return receiver.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities receiver, int capability) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return receiver.hasCapability(capability);
    }

    public static final void unregisterCallback(ConnectivityManager receiver, ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        receiver.unregisterNetworkCallback(networkCallback);
    }
}
