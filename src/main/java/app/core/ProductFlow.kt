/*
 * Each collect re-collects the source and emits every DTO list converted to a list of T by the
 * mapper.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductFlow<T>(
    private val source: Flow<List<ProductDto>>,
    private val mapper: ProductMapper<T>
) : Flow<List<T>> {
    override suspend fun collect(collector: FlowCollector<List<T>>) {
        source.collect(ProductMapCollector(collector, mapper))
    }
}
