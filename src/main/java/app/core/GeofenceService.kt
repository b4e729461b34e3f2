package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Watches whether the device stays inside the downloaded geofence during a check-in and reports a
 * geofence exit to its listener.
 */
interface GeofenceService {
    val state: StateFlow<ZoneState>

    suspend fun refreshGeofence()

    fun geofenceStates(): Flow<Boolean>

    fun setListener(listener: EventListener2?)

    fun start()

    fun stop()
}
