package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The customer's personal data in the customer repository: read from its states and saved into the
 * stored customer, which keeps its other fields.
 */
internal class PersonalDataRepositoryImpl(
    private val customerRepository: DataRepository,
) : StateProvider3, PersonalDataRepository {

    override fun getState(): Flow<Resource<PersonalData>> = customerRepository.observeState().map { result ->
        val personalData = result.data?.toPersonalData()
        when (result) {
            is Resource.Success -> Resource.success(personalData ?: PersonalData(null, null, null, null, null))
            is Resource.Loading -> Resource.loading(personalData)
            is Resource.Error -> Resource.error(personalData, result.throwable)
        }
    }

    override suspend fun loadState(): PersonalData = customerRepository.load().toPersonalData()

    override suspend fun save(personalData: PersonalData) {
        val customer = customerRepository.load()
        customerRepository.save(
            CustomerData(
                // the customer number, auth uid and languages are not handed on when the customer is merged
                customer.uid, null, null, customer.email,
                personalData.firstName, personalData.lastName, personalData.dateOfBirth, personalData.gender?.name,
                personalData.title, customer.phoneNumber, customer.deliveryAddress, customer.billingAddress,
                null,
            ),
        )
    }

    private fun CustomerData.toPersonalData() =
        PersonalData(firstName, lastName, title, dateOfBirth, Gender.entries.firstOrNull { it.name == gender })
}
