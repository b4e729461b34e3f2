/*
 * Declares data operations for base locations: loading the list, removing one location and adding
 * several. Each method uses the Kotlin suspend calling convention, so it takes a Continuation and
 * returns Object.
 */
package de.rendavia.mticket.fragment.location;

import app.core.LocationModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

public interface LocationRepository {
    Object loadBaseLocations(Continuation<? super List<? extends LocationModel>> continuation);

    Object removeLocation(LocationModel baseLocation, Continuation<? super Unit> continuation);

    Object addLocations(List<? extends LocationModel> list, Continuation<? super Unit> continuation);
}
