/*
 * Turns each batch of iBeacon events into a flow, run on Dispatchers.IO, that collects stations
 * through StationsByBeaconCollector.
 */
package app.core;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

final class IBeaconEventMapper<T, R> implements Transformer5 {

    public final IntermediateStopTracker mapper;
    public final ObjectRef<Set<BeaconEvent>> state;

    /**
     * state is a shared ObjectRef holding a set of BeaconEvent, passed to every collector this
     * mapper creates.
     */
    public IBeaconEventMapper(IntermediateStopTracker mapper, ObjectRef<Set<BeaconEvent>> state) {
        this.mapper = mapper;
        this.state = state;
    }

    @Override
    public final Object apply(Object events) {
        List iBeaconEvents = (List) events;
        Intrinsics.checkParam(iBeaconEvents, "iBeaconEvents");
        // A non-List input fails the cast before the parameter check runs.
        return FlowBuilders.buildFlow(Dispatchers.IO, new StationsByBeaconCollector(this.mapper, iBeaconEvents, this.state, null));
    }
}
