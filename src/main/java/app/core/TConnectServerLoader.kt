/*
 * Loads the server layout for the client-list view model. The response DTO is encoded to JSON with
 * kotlinx serialization, parsed back with Gson into LayoutResponse, and its blocks are published.
 */
package app.core

import kotlinx.serialization.encodeToString
import kotlin.coroutines.cancellation.CancellationException

private suspend fun TConnectClientListViewModel.loadTConnectServer() {
    isLoading.value = true
    try {
        val response = requestHandler.loadServer() as EndpointResult.ResponseResult
        val encoded = json.encodeToString<LayoutResponseDto>(response.result)
        val layoutResponse = JsonSupport.gson.fromJson<LayoutResponse>(
            encoded,
            LayoutResponse::class.java
        )
        selectedPaymentMethod.value = layoutResponse.layoutBlocks
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        ListHashUtils.setError(ex, errorState)
    }
    isLoading.value = false
}
