/*
 * Tracks whether any network offers internet access and reports the answer to the listener. The
 * constructor registers a callback at once, and its onAvailable and onLost both run dispatchState.
 * a answers the same question on demand from current capabilities, and b unregisters the callback.
 */
package app.core;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("MissingPermission")
public final class NetworkMonitor implements n86 {
    public final ConnectivityManager.NetworkCallback callback;
    public final ConnectivityManager connectivityManager;
    public final n86.a listener;

    public NetworkMonitor(ConnectivityManager connectivityManager, n86.a listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        this.callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                NetworkMonitor.dispatchState(NetworkMonitor.this, network, true);
            }

            @Override
            public void onLost(Network network) {
                NetworkMonitor.dispatchState(NetworkMonitor.this, network, false);
            }
        };
        // 12 is NET_CAPABILITY_INTERNET
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), this.callback);
    }

    // Reports whether any network, counting the changed one as given, has internet
    public static final void dispatchState(NetworkMonitor monitor, Network network, boolean available) {
        Network[] allNetworks = monitor.connectivityManager.getAllNetworks();
        boolean connected = false;
        // The changed network counts only when it became available, so the callback is trusted
        // over its capabilities. Every other network counts only if its capabilities include
        // internet. Example: with networks A and B, losing A while B has internet gives true;
        // losing A when it is the only network gives false.
        for (Network other : allNetworks) {
            if (Intrinsics.areEqual(other, network)) {
                if (!available) {
                    continue;
                }
            } else {
                NetworkCapabilities networkCapabilities = monitor.connectivityManager.getNetworkCapabilities(other);
                // A null capability object counts as no internet.
                if (networkCapabilities == null || !networkCapabilities.hasCapability(12)) {
                    continue;
                }
            }
            connected = true;
            break;
        }
        // The listener gets a result on every callback, even when it matches the previous one.
        monitor.listener.a(connected);
    }

    @Override
    public final boolean a() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        this.connectivityManager.unregisterNetworkCallback(this.callback);
    }
}
