package eos

import android.location.Location
import app.core.NamedItem
import app.core.ResultCallback

/** Told the stations near the device, nearest first, as the nearby station scanner finds them. */
fun interface NearbyStationsListener : ResultCallback {
    fun onNearbyStations(stations: List<Station>)

    override fun onSuccess(items: List<NamedItem>) = onNearbyStations(items.map { item ->
        val position = item.center?.let { center ->
            Location("station").apply {
                latitude = center.latitude
                longitude = center.longitude
            }
        }
        Station(item.id, item.name, position, StationSource.GEO)
    })

    override fun onError(error: Throwable) {}
}
