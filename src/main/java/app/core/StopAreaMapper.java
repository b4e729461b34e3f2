package app.core;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the stop areas found near a location into nearby stations of GEO origin.
 */
public final class StopAreaMapper implements Function<List<StopArea>, List<NearbySignal>> {
    public final int kind;

    public StopAreaMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final List<NearbySignal> apply(List<StopArea> stopAreas) {
        ArrayList<NearbySignal> stations = new ArrayList<>(stopAreas.size());
        for (StopArea stopArea : stopAreas) {
            stations.add(new NearbySignal(stopArea.getStopAreaId().getImportId(), stopArea.getName(), stopArea.getCenter(), SignalOrigin.GEO));
        }
        return stations;
    }
}
