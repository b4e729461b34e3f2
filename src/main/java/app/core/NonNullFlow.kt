package app.core

import kotlinx.coroutines.flow.Flow

class NonNullFlow(val source: Flow<Resource<CustomerData>>, val viewModel: PaymentDetailViewModel) :
    Flow<PaymentDetailViewModel.AddressLines> {
    override suspend fun collect(collector: FlowCollector2<PaymentDetailViewModel.AddressLines>) {
        // Only success resources reach the collector; other resources pass without emitting.
        source.collect(NonNullFlowCollector(collector, viewModel))
    }
}
