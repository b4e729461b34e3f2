/*
 * Builds a Ratio from an iBeacon event's major and minor values, rejecting a null event.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class IBeaconConverter implements PointFactory {
    @Override
    public final Ratio createRequest(IBeaconEvent scanEvent) {
        Intrinsics.checkNotNullParameter(scanEvent, "iBeaconEvent");
        return new Ratio(scanEvent.dataMajor, scanEvent.dataMinor);
    }
}
