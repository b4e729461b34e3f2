/*
 * Turns each entity list emitted upstream into a TravelPermission list, mapped element by element
 * in the same order, and passes it on. Mapping runs only while the flow is collected.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedTravelPermissionFlow(private val upstream: Flow<List<TravelPermissionEntity>>) :
    Flow<List<TravelPermission>> {
    override suspend fun collect(collector: FlowCollector<List<TravelPermission>>) {
        upstream.collect(object : FlowCollector<List<TravelPermissionEntity>> {
            override suspend fun emit(value: List<TravelPermissionEntity>) {
                val mapped = value.map { TravelPermissionMapper.map(it) }
                collector.emit(mapped)
            }
        })
    }
}
