/*
 * Maps each PaymentInfoItem to a Summary of its description and identityText, turning missing
 * fields into empty strings, and passes a null item downstream as null.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(val downstream: FlowCollector<PaymentDetailViewModel.Summary?>) :
    FlowCollector<PaymentInfoItem?> {

    override suspend fun emit(value: PaymentInfoItem?) {
        val item = value
        val r = if (item == null) null else PaymentDetailViewModel.Summary(
            item.description ?: "",
            item.identityText ?: ""
        )
        downstream.emit(r)
    }
}
