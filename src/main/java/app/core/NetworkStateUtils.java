/*
 * Takes a snapshot of the active network as four flags: connected, validated, metered and not
 * roaming. It reads them from a ConnectivityManager and packs them into a NetworkState. With no
 * active network, connected and not-roaming are false and validated is false as well. The metered
 * flag comes from ConnectivityManagerCompat regardless.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import androidx.core.net.ConnectivityManagerCompat;
import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateUtils {
    public static final int INITIAL_VALUE;

    static {
        // The logger tag result is discarded, so the static block only fixes INITIAL_VALUE at 0.
        INITIAL_VALUE = 0;
        Logger.tagWithPrefix("NetworkStateTracker");
    }

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean isValidated;
        try {
            // Capability lookup may throw SecurityException. The catch below treats that like
            // missing capabilities and reports the network as not validated.
            NetworkCapabilities capabilities = NetworkUtilsKt.getCapabilities(connectivityManager, NetworkUtilsKt2.getActiveNetwork(connectivityManager));
            if (capabilities != null) {
                isValidated = NetworkUtilsKt.hasCapability(capabilities, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } else {
                isValidated = false;
            }
        } catch (SecurityException e) {
            Logger.get();
            isValidated = false;
        }
        boolean isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager);
        // Null network info counts as roaming, so the flag is true only for an active network that
        // reports no roaming.
        boolean isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
        return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming);
    }
}
