/*
 * Builds a collector that converts each incoming customer-data resource into a personal-data
 * resource and forwards it downstream. It keeps the resource's subtype (success, loading or error)
 * and only replaces its data.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

fun <T> PersonalDataMapCollector(
    downstream: FlowCollector<Resource<PersonalData?>>,
) = object : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val resource = value as Resource<CustomerData?>
        // Missing names become empty strings and a missing birth date becomes today's date; gender
        // "m"/"MALE" maps to MALE, "w"/"FEMALE" to FEMALE, and anything else, including null, to
        // X.
        val personalData = resource.data?.let { customerData ->
            PersonalData(
                customerData.firstName ?: "",
                customerData.lastName ?: "",
                customerData.title,
                customerData.dateOfBirth ?: java.time.LocalDate.now(),
                when (customerData.gender) {
                    "m", "MALE" -> Gender.MALE
                    "w", "FEMALE" -> Gender.FEMALE
                    else -> Gender.X
                }
            )
        }

        // When the data is null the mapped value is also null, so the resource is passed on
        // unchanged; otherwise a new resource of the same subtype is built, keeping an error's
        // throwable.
        val mappedResource = if (personalData !== resource.data) {
            when (resource) {
                is Resource.Success -> Resource.Success(personalData)
                is Resource.Loading -> Resource.Loading(personalData)
                is Resource.Error -> Resource.Error(personalData, resource.throwable)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            resource as Resource<PersonalData?>
        }
        downstream.emit(mappedResource)
    }
}
