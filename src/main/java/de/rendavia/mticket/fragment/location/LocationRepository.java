package de.rendavia.mticket.fragment.location;

import de.rendavia.mticket.model.location.BaseLocation;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

/**
 * Continuation-based load, remove and add of base locations. Each method hands its outcome to the
 * given continuation.
 */
public interface LocationRepository {
    Object loadBaseLocations(Continuation<? super List<? extends BaseLocation>> continuation);

    Object removeLocation(BaseLocation baseLocation, Continuation<? super Unit> continuation);

    Object addLocations(List<? extends BaseLocation> list, Continuation<? super Unit> continuation);
}
