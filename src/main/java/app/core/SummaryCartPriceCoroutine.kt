package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Prices one request body, drops the products the response flags with errors, then stores the
 * priced cart.
 */
internal class SummaryCartPriceCoroutine(
    private val viewModel: SummaryViewModel,
    private val requestBody: CartPriceRequestBody,
) {

    suspend fun invokeSuspend() {

        // count this price request as active
        viewModel.activeCountState.updateAndGet { it.inc() }

        try {
            loadCart()
        } catch (t: Throwable) {
            // Any failure from loading or saving the cart is posted as a Failure event.
            viewModel.stationFilterState.value = ConsumableEvent(SummaryState.Failure(t))
        } finally {
            // Placed in finally so the active count drops after success, failure and cancellation
            // alike.
            viewModel.decrementActiveCount()
        }
    }

    private suspend fun loadCart() {
        val notReceipt = viewModel.cartPriceRequestHandler
            .loadData(requestBody.toRequest(), viewModel.mobileShopSession.isLoggedIn)
        val response: CartPriceResponse = (notReceipt as EndpointResult.ResponseResult<*>).result as CartPriceResponse
        val transaction: CheckoutTransaction = CheckoutTransaction.fromResponse(response)

        // remove every erroneous product of the response from the stored cart
        for (product in transaction.cart.products) {
            if (product.errors.isNotEmpty()) {
                // Each erroneous product starts its own re-pricing request, so two flagged
                // products launch two further requests.
                removeErroneousProduct(product)
            }
        }

        saveCart(transaction)
    }

    private fun saveCart(transaction: CheckoutTransaction) {

        // copy the request body and take over the vouchers of the response
        val oldState = viewModel.cartContextStorage.settings
        val newCartPriceRequestBody = CartPriceRequestBody.copy(oldState.cartPriceRequestBody, null, null, 3)
        newCartPriceRequestBody.cart.vouchers = transaction.cart.vouchers

        val newPayment: Payment? = selectPayment(transaction)


        viewModel.cartContextStorage.saveCartContext(
            CartState.`copy$default`(oldState, newCartPriceRequestBody, transaction, newPayment, 24)
        )

        // report products that the response no longer contains
        val productDeltaCount: Int = requestBody.cart.products.size - transaction.cart.products.size
        if (productDeltaCount > 0) {
            viewModel.stationFilterState.value = ConsumableEvent(SummaryState.ProductsRemoved(productDeltaCount))
        }
    }

    private fun selectPayment(
        transaction: CheckoutTransaction,
    ): Payment? {

        val paymentMethods: List<Payment>? = transaction.paymentMethods
        val selectedPayment: Payment? = viewModel.cartContextStorage.settings.getPayment()

        // Keeps the response's method whose id matches the stored selection.
        var newPayment: Payment? = paymentMethods?.firstOrNull { it.id == selectedPayment?.id } ?: selectedPayment

        // if there are no payment methods or none of them has the same id as the currently selected payment
        if (paymentMethods == null || paymentMethods.none { it.id == selectedPayment?.id }) {
            newPayment = null
        }

        // fallback if payment methods were not valid
        if (newPayment == null) {
            // A null method list is checked as an empty one.
            newPayment = viewModel.paymentMethodHandler.findFirstValid(paymentMethods.orEmpty())
        }

        return newPayment

    }

    private fun removeErroneousProduct(erroneousProduct: Product) {

        // remove the erroneous product from the stored cart
        val oldState = viewModel.cartState.value
        val oldCartPriceRequestBody = oldState.cartPriceRequestBody
        val cart = oldCartPriceRequestBody.cart
        val iterator = cart.products
        // Removal is by equality and edits the product list held by the current state in place.
        iterator.remove(erroneousProduct)

        val newState = CartState.`copy$default`(oldState, CartPriceRequestBody.copy(oldCartPriceRequestBody, null, cart, 1), null, null, 30)
        viewModel.cartContextStorage.saveCartContext(newState)

        // check the price again with the updated request body
        val scope = viewModel.viewModelScope
        val updatedRequestBody = newState.cartPriceRequestBody
        val value: CoroutineDispatcher = viewModel.coDispatchers.io
        // The retry is not awaited. It runs in viewModelScope independently of this call.
        scope.launch(value, CoroutineStart.DEFAULT, {
            SummaryCartPriceCoroutine(viewModel, updatedRequestBody)
                .invokeSuspend() })

        // show the first error message of the product
        val errorMessages: List<ValidationError> = erroneousProduct.errors
        // Only the first error is shown, and a null message shows nothing.
        val message: String? = errorMessages.firstOrNull()?.errorMessage

        if (message != null) {
            viewModel.stationFilterState.value =
                ConsumableEvent(SummaryState.Message(message))
        }

    }

}
