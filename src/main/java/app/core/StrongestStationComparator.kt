package app.core

class StrongestStationComparator : Comparator<Map.Entry<BeaconKey, ScanEvent>> {

    /**
     * Compares two stations by their signal strength.
     * Returns a positive number if station2 is stronger than station1, so the list is sorted from highest to lowest.
     */
    override fun compare(
        p0: Map.Entry<BeaconKey, ScanEvent>, p1: Map.Entry<BeaconKey, ScanEvent>
    ): Int {
        // Compare p1 (station2) against p0 (station1) for a descending order.
        // This means if station2 > station1, the result is positive.
        val result = p1.value.rssi.compareTo(p0.value.rssi)
        return result


    }
}
