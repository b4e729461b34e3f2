/*
 * Implements Flow<List<PublicTransportStation>> directly, so collecting it runs the collect body
 * below against the caller's collector.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopAreaListFlow() : Flow<List<PublicTransportStation>> {
    override suspend fun collect(collector: FlowCollector<List<PublicTransportStation>>) {
        val value: List<PublicTransportStation>? = null
        collector.emit(value!!)
    }
}
