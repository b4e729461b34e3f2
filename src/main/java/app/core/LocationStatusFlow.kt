/*
 * Turns a stream of intents into a Boolean stream that emits the location-enabled status read
 * whenever an intent arrives.
 */
package app.core

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationStatusFlow(
    private val source: Flow<Intent>,
    private val statusProvider: LocationManagerObserver,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(
        LocationStatusCollector(collector, statusProvider)
    )
}
