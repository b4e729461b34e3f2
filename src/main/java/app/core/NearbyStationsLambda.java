/*
 * Coroutine body that takes a list of stations and the current location, drops stations with
 * repeated names and attaches each remaining station's distance. It returns the stations sorted by
 * DISTANCE_COMPARATOR. invoke creates a fresh instance holding the arguments and runs
 * invokeSuspend at once. Nothing in the body suspends, so the sorted list is returned directly.
 */
package app.core;

import android.location.Location;

import java.util.ArrayList;
import java.util.HashSet;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c =
    "de.rendavia.xixo.sdk.internal.transportation.PublicTransportServiceImpl$getNearbyStationsWithDistance$stationsByLocation$2",
    f = "PublicTransportServiceImpl.kt", l = {}, m = "invokeSuspend")
final class NearbyStationsLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Arguments copied over by invoke, for invokeSuspend to read.
    public Iterable items;
    public GeoLocation location;

    public NearbyStationsLambda() {
        super(0, null);
        throw null;
    }

    @Override
    public final Object invoke(Object stationsArg, Object locationArg, Object continuationArg) {
        Iterable stations = (Iterable) stationsArg;
        GeoLocation currentLocation = (GeoLocation) locationArg;
        Continuation continuation = (Continuation) continuationArg;
        NearbyStationsLambda lambda = new NearbyStationsLambda(3, continuation);
        lambda.items = stations;
        lambda.location = currentLocation;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(result);
        Iterable stations = items;
        GeoLocation currentLocation = location;
        ArrayList allStations = CollectionsKt.toCollection(stations, new ArrayList());
        // Only the first station with a given name is kept, in input order; names A, B, A leave
        // the first A and B.
        HashSet hashSet = new HashSet();
        ArrayList<StationWithDistance> uniqueStations = new ArrayList<>();
        for (Object candidate : allStations) {
            if (hashSet.add(((StationWithDistance) candidate).name)) {
                uniqueStations.add((StationWithDistance) candidate);
            }
        }
        ArrayList withDistances = new ArrayList(IterablesKt.sizeOrDefault(uniqueStations, 10));
        for (StationWithDistance station : uniqueStations) {
            station.getClass();
            Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
            StationWithDistance.Companion.getClass();
            float[] distances = new float[1];
            GeoCoordinates center = station.center;
            // distanceBetween writes the distance in metres into distances[0]. The int cast
            // truncates it, so 152.9 becomes 152.
            Location.distanceBetween(currentLocation.latitude, currentLocation.longitude, center.getLat(), center.getLon(), distances);
            Integer distance = (int) distances[0];
            String name = station.name;
            Intrinsics.checkNotNullParameter(name, "name");
            String id = station.id;
            Intrinsics.checkNotNullParameter(id, "id");
            // A new StationWithDistance is built with the same name, id and center plus the
            // distance; the input station is not modified.
            withDistances.add(new StationWithDistance(name, id, center, distance));
        }
        StationWithDistance.Companion.getClass();
        // Returns a new list sorted by the distance comparator.
        return CollectionsKt.sortedWith(withDistances, StationWithDistance.DISTANCE_COMPARATOR);
    }

    // Used by invoke; arity 3 covers the two arguments and the continuation.
    public NearbyStationsLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
