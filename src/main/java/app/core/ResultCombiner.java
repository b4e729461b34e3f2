package app.core;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the latest beacon stations with the latest stations found near the location, beacon
 * stations first.
 */
public final class ResultCombiner implements BiFunction<List, List, List> {
    @Override
    public final List apply(List beaconStations, List nearbyStations) {
        ArrayList stations = new ArrayList(beaconStations.size() + nearbyStations.size());
        stations.addAll(beaconStations);
        stations.addAll(nearbyStations);
        return stations;
    }
}
