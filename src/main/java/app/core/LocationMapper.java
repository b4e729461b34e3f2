/*
 * Maps each GeoLocation to a flow that runs StationsByLocationCoroutine with that location and the
 * held ScanStore on Dispatchers.b.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

final class LocationMapper<T, R> implements Transformer5 {
    public final ScanStore source;

    public LocationMapper(ScanStore scanStore) {
        this.source = scanStore;
    }

    @Override
    public final Object apply(Object obj) {
        GeoLocation location = (GeoLocation) obj;
        // A null location throws before any flow is built.
        Intrinsics.checkNotNullParameter(location, "location");
        return FlowBuilders.flow(Dispatchers.b, new StationsByLocationCoroutine(location, this.source, (Continuation) null));
    }
}
