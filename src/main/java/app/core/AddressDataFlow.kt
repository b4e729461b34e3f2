package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The customer's address of one type, from the customer's states: loading states are skipped, an
 * error is thrown, a loaded customer without that address gives an empty record of the type.
 */
internal class AddressDataFlow(
    private val customerStates: Flow<Resource<CustomerData?>>,
    private val type: AddressType,
    private val repository: AddressRepositoryImpl,
) : Flow<PostalAddress> {

    override suspend fun collect(collector: FlowCollector<PostalAddress>) {
        customerStates.collect { result ->
            when (result) {
                is Resource.Loading -> Unit
                is Resource.Error -> throw result.throwable
                is Resource.Success -> {
                    val customer = result.data
                    val address = if (type == AddressType.DELIVERY) customer?.deliveryAddress else customer?.billingAddress
                    collector.emit(
                        with(repository) { address?.toRecord(type) }
                            ?: PostalAddress(type, null, null, null, "", "", "", "", ""),
                    )
                }
            }
        }
    }
}
