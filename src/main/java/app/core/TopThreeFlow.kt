/*
 * Wraps a flow of top-seller lists and maps each element with fromEntity, emitting one item list
 * for each upstream list, in order.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopThreeFlow(private val source: Flow<List<TopSeller>>, private val mapper: TopSellerRepositoryImpl) : Flow<List<TopSellerItem>> {
    override suspend fun collect(collector: FlowCollector<List<TopSellerItem>>) {
        return source.collect {
            val list = it.map { mapper.fromEntity(it) }
            collector.emit(list)
        }
    }
}
