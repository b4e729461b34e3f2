package app.core

/**
 * Waits for the pending request job, if there is one, and then stores [customerData].
 */
internal suspend fun CustomerManagerImpl.saveCustomerDataAfterRequest(customerData: CustomerData) {
    // Joining first keeps the store from running before the pending request ends; with no job it
    // proceeds at once.
    requestJob?.join()
    storeCustomerData(customerData)
}
