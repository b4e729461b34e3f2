package app.core

import kotlinx.coroutines.flow.Flow

internal class GetCustomerEmailUseCase(private val customerRepository: DataRepository) {
    operator fun invoke(): Flow<Resource<String>> = CustomerEmailFlow(customerRepository.observeState())
}
