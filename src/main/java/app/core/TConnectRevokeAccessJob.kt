/*
 * Builds a request from the client and passes it to the view model's handler, then maps the
 * response through JSON into a layout response and stores its blocks in selectedPaymentMethod,
 * with a loading flag around the work.
 */
package app.core

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

class TConnectRevokeAccessJob(
  private val viewModel: TConnectClientListViewModel,
  private val client: TConnectClient,
) {

  suspend operator fun invoke() {
    viewModel.isLoading.value = true
    try {
      val request = Json.decodeFromString<LayoutBlock>(client.toString())
      // A result that is not a ResponseResult throws here and is reported through setError like
      // any other failure.
      val response = viewModel.requestHandler(request) as EndpointResult.ResponseResult
      val layoutBlockWrapper =
        JsonMapperHolder.json.encodeToString<LayoutBlockWrapper>(response.result)
      val responseTree = JsonSupport.fromJson(LayoutResponse::class.java, layoutBlockWrapper)
      viewModel.selectedPaymentMethod.value = responseTree.layoutBlocks
    } catch (ioException: Throwable) {
      // Cancellation clears loading itself because rethrowing skips the reset below; other errors
      // fall through to that reset.
      if (ioException is CancellationException) {
        viewModel.isLoading.value = false
        throw ioException
      }
      setError(ioException, viewModel.errorState)
    }

    viewModel.isLoading.value = false
  }
}
