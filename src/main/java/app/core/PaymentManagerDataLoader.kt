package app.core

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PaymentManagerDataLoader(
    private val paymentRepository: PaymentFacadeRepository,
    private val userUid: String
) {

    /**
     * Items and profile are fetched concurrently; if either fails, the other is cancelled and the
     * error is thrown.
     */
    suspend fun getPaymentManagerData(): PaymentManagerData = coroutineScope {
        val paymentItems: Deferred<List<PaymentItemDto>> = async {
            paymentRepository.paymentFacadeApi.fetchItems(
                    userId = userUid
                )
        }
        val paymentProfile: Deferred<ApiPaymentProfileDetails?> = async {
            paymentRepository.paymentFacadeApi.fetchProfile(
                    userId = userUid
                )
        }

        // A missing profile yields a null default payment method uid.
        val defaultPaymentMethodUid =
            paymentProfile.await()?.defaultPaymentMethodUid
        val items = paymentItems.await().map { paymentItem ->
            val paymentMethod = paymentItem.getPaymentMethod()
            val paymentItemId = paymentItem.getPaymentId()
            val paymentItemToPaymentItemDtoValue = paymentRepository.paymentItemDtoMappers[paymentItem.getPaymentId()]

            PaymentItem2(
                paymentMethod,
                paymentItemId,
                null,
                when (paymentItemToPaymentItemDtoValue) {
                    null -> EmptyPaymentItemValue
                    else -> paymentItemToPaymentItemDtoValue.invoke(paymentItem) ?: EmptyPaymentItemValue
                }
            )
        }

        PaymentManagerData(
            defaultPaymentMethodUid = defaultPaymentMethodUid,
            paymentItems = items
        )
    }

}
