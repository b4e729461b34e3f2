package app.core;

import kotlin.jvm.internal.Intrinsics;

final class GeoCoordinatesMapper<T, R> implements Transformer5 {

    public final TrackingState provider;

    public GeoCoordinatesMapper(TrackingState trackingState) {
        this.provider = trackingState;
    }

    @Override
    public final Object apply(Object obj) {
        TrackingState.GeoUpdate update = (TrackingState.GeoUpdate) obj;
        Intrinsics.checkNotNullParameter(update, "geoCoordinates");
        TrackingState state = this.provider;
        state.events.report(ActionName.AUTHENTICATION_ERROR, null, (Coordinates) update.coordinates);
        return state.locationSource.provider.current();
    }
}
