package eos

/** Told the stations near the device, nearest first. */
fun interface NearbyStationsListener {
    fun onNearbyStations(stations: List<Station>)
}
