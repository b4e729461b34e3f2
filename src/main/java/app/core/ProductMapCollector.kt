/*
 * Converts each incoming DTO list element by element with mapper.toProduct, keeping order and
 * size, then emits it downstream.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class ProductMapCollector<T>(
    private val collector: FlowCollector<List<T>>,
    private val mapper: ProductMapper<T>
) : FlowCollector<List<ProductDto>> {
    override suspend fun emit(value: List<ProductDto>) {
        collector.emit(value.map { mapper.toProduct(it) })
    }
}
