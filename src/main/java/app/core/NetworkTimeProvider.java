/*
 * Supplies the current time by delegating to a NetworkTimeUtils given at construction, which must
 * not be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkTimeProvider implements TimeProvider2 {
    public final NetworkTimeUtils networkTime;

    public NetworkTimeProvider(NetworkTimeUtils networkTimeUtils) {
        Intrinsics.checkNotNullParameter(networkTimeUtils, "networkTimeUtils");
        this.networkTime = networkTimeUtils;
    }

    /**
     * Returns the delegate's value unchanged, so its unit and epoch are those of NetworkTimeUtils.
     */
    @Override
    public final long currentTime() {
        return this.networkTime.currentTime();
    }
}
