/*
 * Suspending three-argument function that filters a station list by a search string. invoke builds
 * a fresh instance for each call, stores the list and string in its fields and runs invokeSuspend
 * at once. invokeSuspend never suspends and returns the list itself for an empty string. Otherwise
 * it keeps, in their original order, the stations whose name contains the string ignoring case.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.transportation.PublicTransportServiceImpl$getNearbyStationsWithDistance$1", f = "PublicTransportServiceImpl.kt", l = {}, m = "invokeSuspend")
final class StationNameFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List stations;
    public String subject;
    public final NearbyStopsFinder service;

    public StationNameFilter(NearbyStopsFinder nearbyStopsFinder, Continuation<? super StationNameFilter> continuation) {
        super(3, (Continuation) continuation);
        this.service = nearbyStopsFinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps concurrent invocations from sharing the stations and
        // subject fields.
        StationNameFilter stationNameFilter = new StationNameFilter(this.service, (Continuation) obj3);
        stationNameFilter.stations = (List) obj;
        stationNameFilter.subject = (String) obj2;
        return stationNameFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.stations;
        String str = this.subject;
        // An empty subject returns the same list object rather than a new one; a null subject
        // throws NullPointerException here.
        if (str.length() == 0) {
            return list;
        }
        int i = NearbyStopsFinder.INITIAL_ZERO;
        this.service.getClass();
        Iterable<StationWithDistance> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (StationWithDistance stationWithDistance : iterable) {
            // Example: subject main keeps Main Street and Old Mainway but drops Central.
            if (kotlin.text.StringsKt.contains(stationWithDistance.name, str, true)) {
                arrayList.add(stationWithDistance);
            }
        }
        return arrayList;
    }
}
