/*
 * Wraps a flow of Resource<CustomerData> so that collecting it yields AddressLines, passing each
 * value to NonNullFlowCollector, which drops anything that is not a success.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullFlow(val source: Flow<Resource<CustomerData>>, val viewModel: PaymentDetailViewModel) :
    Flow<PaymentDetailViewModel.AddressLines> {
    override suspend fun collect(collector: FlowCollector<PaymentDetailViewModel.AddressLines>) {
        source.collect(NonNullFlowCollector(collector, viewModel))
    }
}
