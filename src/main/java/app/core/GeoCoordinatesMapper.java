/*
 * RxJava mapping step for location results: each result first triggers a request on
 * checkInAndOutService carrying its coordinates and ActionName.AUTHENTICATION_ERROR, then maps to
 * the TrackingState's nextState for the deactivate flag fixed at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

final class GeoCoordinatesMapper<T, R> implements io.reactivex.rxjava3.functions.Function {

    public final TrackingState provider;
    public final boolean deactivate;

    public GeoCoordinatesMapper(TrackingState trackingState, boolean deactivate) {
        this.provider = trackingState;
        this.deactivate = deactivate;
    }

    @Override
    public final Object apply(Object obj) {
        TrackingState.LocationResult update = (TrackingState.LocationResult) obj;
        Intrinsics.checkNotNullParameter(update, "geoCoordinates");
        TrackingState state = this.provider;
        state.checkInAndOutService.sendRequest(ActionName.AUTHENTICATION_ERROR, null, update.coordinates);
        return state.nextState(this.deactivate);
    }
}
