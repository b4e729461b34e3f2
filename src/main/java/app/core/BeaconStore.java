/*
 * Stores station and vehicle beacon regions. updateRegions takes both region lists, the lookups
 * resolve a beacon event, request or key to a StationFieldDevice, and getState and
 * observeDeviceIds stream changes.
 */
package app.core;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx3.RxMaybeKt;
import kotlinx.coroutines.flow.Flow;

public interface BeaconStore {
    VehicleFieldDeviceEntity findRegion(String str);

    Observable<Boolean> getState();

    void updateRegions(List<StationFieldDeviceEntity> list, List<VehicleFieldDeviceEntity> list2);

    boolean isEmpty();

    Object fetchByRequest(IBeaconEvent iBeaconEvent, Continuation<? super StationFieldDevice> continuation);

    Object sendBeaconEvent(BeaconEvent beaconEvent, Continuation<? super StationFieldDevice> continuation);

    /**
     * Wraps the suspending query in an RxJava Maybe that runs on the IO dispatcher. A null result
     * completes the Maybe empty, and each subscription runs a new StationFieldDeviceQuery.
     */
    default Maybe<StationFieldDevice> sendBeaconEventAsync(BeaconEvent beaconEvent) {
        Intrinsics.checkNotNullParameter(beaconEvent, "beaconEvent");
        return RxMaybeKt.rxMaybe(Dispatchers.getIO(), (scope, continuation) -> new StationFieldDeviceQuery(this, beaconEvent).run(continuation));
    }

    Object findByKey(String str, Continuation<? super StationFieldDevice> continuation);

    Flow<Collection<UUID>> observeDeviceIds();
}
