/*
 * Presents a MutableStateFlow of PaymentInfoItem as a read-only flow of Summary values; each
 * collect subscribes to the state flow and maps emissions through MappedFlowCollector.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(source: MutableStateFlow<PaymentInfoItem?>) : Flow<PaymentDetailViewModel.Summary?> {
    val source: Flow<PaymentInfoItem?> = source

    override suspend fun collect(collector: FlowCollector<PaymentDetailViewModel.Summary?>) {
        source.collect(MappedFlowCollector(collector))
    }
}
