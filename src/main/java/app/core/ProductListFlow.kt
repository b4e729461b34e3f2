/*
 * Exposes a flow that maps each emitted DTO list to products through the repository's toProduct,
 * one list per upstream emission.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow wrapper
class ProductListFlow(
    private val source: Flow<List<ProductDto>>,
    private val mapper: ProductRepositoryImpl
) : Flow<List<BaseProduct>> {
    override suspend fun collect(collector: FlowCollector<List<BaseProduct>>) {
        source.collect { dtoList -> collector.emit(dtoList.map { dto -> mapper.toProduct(dto) }) }
    }
}
