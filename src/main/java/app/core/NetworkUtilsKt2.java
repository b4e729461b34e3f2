/*
 * Returns the manager's active network, first rejecting a null manager with Kotlin's parameter
 * check.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkUtilsKt2 {
    public static final Network getActiveNetwork(ConnectivityManager manager) {
        Intrinsics.checkNotNullParameter(manager, "<this>");
        return manager.getActiveNetwork();
    }
}
