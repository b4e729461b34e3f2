package app.core

import kotlinx.coroutines.flow.Flow

/** Keeps the information of the signed-in customer, keyed by the customer's identity. */
interface CustomerHandler {
    fun observeCustomerIdentity(): Flow<String?>

    suspend fun initialize(customerIdentity: String?)

    suspend fun invalidateCustomerInformation()
}
