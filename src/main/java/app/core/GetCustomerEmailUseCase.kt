/*
 * Wraps the repository's observed state in CustomerEmailFlow to yield the email.
 */
package app.core

import kotlinx.coroutines.flow.Flow

class GetCustomerEmailUseCase(private val customerRepository: DataRepository) {
    operator fun invoke(): Flow<Resource<String>> = CustomerEmailFlow(customerRepository.observeState())
}
