package app.core

import android.location.Location
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the device locations observed while a journey is checked in.
 */
interface CheckedInLocationProvider {
    fun locationUpdates(): Flow<Location>
}
