/*
 * Implements Flow<Long> directly, so collecting it runs the collect body below.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NumberFlow() : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        val value: Long? = null
        collector.emit(value!!)
    }
}
