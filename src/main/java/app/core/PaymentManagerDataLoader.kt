/*
 * Loads one user's payment items and payment profile in parallel, then turns each item into a
 * PaymentItem2 using a mapper chosen by its payment method. The results are bundled with the
 * profile's default payment method uid. Because both fetches run inside coroutineScope, a failure
 * in either cancels the other and is rethrown.
 */
package app.core

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PaymentManagerDataLoader(
    private val paymentRepository: PaymentRepository2,
    private val userUid: String
) {

    suspend fun getPaymentManagerData(): PaymentManagerData = coroutineScope {
        val paymentItems: Deferred<List<PaymentItem3>> = async {
            paymentRepository.paymentFacadeApi.fetchItems(
                    userUid
                )
        }
        val paymentProfile: Deferred<PaymentMethodDto?> = async {
            paymentRepository.paymentFacadeApi.fetchProfile(
                    userUid
                )
        }

        // A missing profile gives a null default uid rather than an error.
        val defaultPaymentMethodUid =
            paymentProfile.await()?.defaultPaymentMethodUid
        val items = paymentItems.await().map { paymentItem ->
            val paymentMethod = paymentItem.getPaymentMethod()
            val paymentItemId = paymentItem.getPaymentId()
            // No mapper for the method, or a mapper returning null, both fall back to
            // EmptyPaymentItemValue, so every fetched item yields one entry.
            val paymentItemToPaymentItemDtoValue = paymentRepository.paymentItemDtoMappers[paymentMethod]

            PaymentItem2(
                paymentItemId,
                paymentMethod,
                null,
                when (paymentItemToPaymentItemDtoValue) {
                    null -> EmptyPaymentItemValue
                    else -> paymentItemToPaymentItemDtoValue.invoke(paymentItem) ?: EmptyPaymentItemValue
                }
            )
        }

        PaymentManagerData(
            items,
            defaultPaymentMethodUid
        )
    }

}
