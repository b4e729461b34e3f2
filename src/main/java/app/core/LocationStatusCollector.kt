package app.core

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

/**
 * T must be Boolean. The cast is unchecked, so a wrong T fails only where the value is used.
 */
class LocationStatusCollector<T>(
    private val collector: FlowCollector<T>,
    private val statusProvider: LocationManagerObserver,
) : FlowCollector<Intent> {

    // Each received intent is replaced by the current location status.
    override suspend fun emit(value: Intent) = collector.emit(
        @Suppress("UNCHECKED_CAST")
        statusProvider.isLocationEnabled() as T
    )
}
