package app.core

import app.core.st8
import kotlinx.coroutines.flow.Flow

class MappedFlow(source: st8<PaymentInfoItem?>) : Flow<PaymentDetailViewModel.Summary?> {
    val source: Flow<PaymentInfoItem?> = source

    override suspend fun collect(collector: FlowCollector2<PaymentDetailViewModel.Summary?>) {
        // Each collection wraps the given collector, so every source item is mapped as it arrives.
        source.collect(MappedFlowCollector(collector))
    }
}
