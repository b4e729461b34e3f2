package app.core;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public interface BeaconStore {
    Region findRegion(String str);

    StateStream getState();

    void updateRegions(List<StationFieldDeviceEntity> list, List<Region> list2);

    boolean isEmpty();

    Object fetchByRequest(IBeaconEvent iBeaconEvent, Continuation<? super StationFieldDevice> continuation);

    Object sendBeaconEvent(BeaconEvent beaconEvent, Continuation<? super StationFieldDevice> continuation);

    /**
     * Builds a flow that runs the lookup on the background dispatcher. A null event throws before
     * any flow is created.
     */
    default MaybeCreate fetchByBeaconEventAsync(BeaconEvent beaconEvent) {
        Intrinsics.checkNotNullParameter(beaconEvent, "beaconEvent");
        return FlowBuilders.buildFlow(DispatcherProvider.background, new StationFieldDeviceQuery(this, beaconEvent, null));
    }

    Object findByKey(String str, Continuation<? super StationFieldDevice> continuation);

    Flow<Collection<UUID>> observeDeviceIds();
}
