/*
 * Static helper that null-checks a ConnectivityManager and a network callback, then registers the
 * callback to follow the system's default network.
 */
package app.core;

import android.net.ConnectivityManager;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityManagerExtKt {
    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
