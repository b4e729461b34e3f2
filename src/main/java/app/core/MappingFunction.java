/*
 * One function object whose behavior is picked by kind. Kind 0 turns a location into an observable
 * list of stop areas found around it, kind 1 pairs a NamedItem with the current elapsed-realtime
 * clock, and any other kind sends a beacon event through a BeaconStore. target is cast per kind,
 * so each instance must be built with a matching target, or apply throws ClassCastException.
 */
package app.core;

import android.os.SystemClock;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MappingFunction implements Transformer5 {
    public final int kind;
    public final Object target;

    public MappingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                OfferRepository offerRepository = (OfferRepository) this.target;
                GeoLocation lastLocationOrNull = (GeoLocation) obj;
                Observable observableSourceJust;
                // A mock location yields an empty list without any stop-area lookup unless
                // settings.ignoreMockLocation is set.
                if (!offerRepository.settings.ignoreMockLocation && lastLocationOrNull.mocked) {
                    observableSourceJust = Observable.just(Collections.emptyList());
                } else {
                    // Search radius comes from app config and is passed with the converted
                    // coordinates to findStopAreas.
                    int intValue = offerRepository.appConfig.get(AppConfig3.stopAreaSearchRadius).intValue();
                    GeoCoordinates.Companion.getClass();
                    GeoCoordinates geoCoordinatesFromLocation = GeoCoordinates.Companion.fromLocation(lastLocationOrNull);
                    Observable stopAreas = offerRepository.productRepository.findStopAreas(geoCoordinatesFromLocation, intValue);
                    StopAreaMapper stopAreaMapper = new StopAreaMapper(1);
                    stopAreas.getClass();
                    Observable mappedObservable = stopAreas.map(stopAreaMapper);
                    List list = Collections.emptyList();
                    Objects.requireNonNull(list, "defaultItem is null");
                    // If the lookup completes without emitting, subscribers still get one empty
                    // list.
                    observableSourceJust = mappedObservable.defaultIfEmpty(list);
                }
                return observableSourceJust;
            }
            case 1: {
                OfferRepository offerRepository = (OfferRepository) this.target;
                NamedItem it = (NamedItem) obj;
                // getClass only forces a null check on deviceClock. The time itself is read from
                // SystemClock as milliseconds since boot, not wall-clock time.
                offerRepository.deviceClock.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                return new Timestamped<>(elapsedRealtime, it);
            }
            default:
                return ((BeaconStore) this.target).sendBeaconEventAsync((BeaconEvent) obj);
        }
    }
}
