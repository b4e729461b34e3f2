/*
 * Loads customer data items for the view model and publishes either the mapped items or the error
 * as a one-shot event; the loading state is finished in every case.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException

class CustomerDataLoader(private val viewModel: CustomerDataViewModel) {

    suspend fun load() {
        viewModel.loadCount.value = viewModel.loadCount.value + 1

        try {
            val response = viewModel.repository.loadItems() as EndpointResult.ResponseResult<CustomerDataFieldsResponseDto>
            viewModel.itemsEvent.value =
                ConsumableEvent(CustomerDataMapper.map(response.result))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.errorEvent.value = ConsumableEvent(e)
        } finally {
            viewModel.finishLoading()
        }
    }

}
