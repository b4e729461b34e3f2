/*
 * RxJava mapping step from a list of stop areas to a list of NamedItem entries, one per stop area
 * in the same order.
 */
package app.core;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the stop areas found near a location into nearby stations of GEO origin.
 */
public final class StopAreaMapper implements Function<List<StopArea>, List<NamedItem>> {
    public final int kind;

    public StopAreaMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final List<NamedItem> apply(List<StopArea> stopAreas) {
        ArrayList<NamedItem> stations = new ArrayList<>(stopAreas.size());
        for (StopArea stopArea : stopAreas) {
            Coordinates center = stopArea.getCenter();
            // Each entry takes the import part of the stop area id as its id, plus the name, and
            // copies the centre's latitude and longitude into GeoCoordinates.
            stations.add(new NamedItem(stopArea.getStopAreaId().getImportId(), stopArea.getName(), new GeoCoordinates(center.getLat(), center.getLon()), SignalOrigin.GEO));
        }
        return stations;
    }
}
