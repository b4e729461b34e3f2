package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class AddressRepositoryImpl(
    private val customerManager: DataRepository
) : AddressRepository {

    override val types: Set<AddressType> = setOf(AddressType.BILLING)

    /**
     * Always emits a one-element list. Errors map to a placeholder and loading to a loading entry.
     * A customer without a billing address yields a billing record with null names and empty
     * strings.
     */
    override val customerFlow: Flow<List<TaskProvider>> = customerManager.observeState().map { result ->
        listOf(
            when (result) {
                is Resource.Error -> { val customer = result.value as CustomerData?
                    AddressPlaceholder() }
                is Resource.Loading -> AddressLoading()
                is Resource.Success -> (result.value as CustomerData).billingAddress?.toRecord(AddressType.BILLING) ?: PostalAddress(
                    type = AddressType.BILLING,
                    firstName = null,
                    lastName = null,
                    company = null,
                    street = "",
                    houseNumber = "",
                    postalCode = "",
                    city = "",
                    country = "",
                )
        })
    }

    /**
     * Only the address fields are copied. address.type is not carried into CustomerAddress.
     */
    override suspend fun save(address: PostalAddress) {
        val customerAddress = CustomerAddress(
            firstName = address.firstName,
            lastName = address.lastName,
            company = address.company,
            street = address.street,
            houseNumber = address.houseNumber,
            postalCode = address.postalCode,
            city = address.city,
            country = address.country,
        )
        customerManager.sync(customerAddress)
    }


    override fun clear() {
    }


    override suspend fun fetchRecord(type: AddressType): PostalAddress {
        return awaitLoadedValue(AddressDataFlow(customerManager.observeState(),type,this))
    }

    override fun billingFlow(): AddressDataFlow {
        return AddressDataFlow(customerManager.observeState(),AddressType.BILLING,this)
    }


    /**
     * Null address parts become empty strings, while the name and company fields stay nullable.
     */
    private fun CustomerAddress.toRecord(type: AddressType) =
        PostalAddress(
            type = type,
            firstName = firstName,
            lastName = lastName,
            company = company,
            street = street ?: "",
            houseNumber = houseNumber ?: "",
            postalCode = postalCode ?: "",
            city = city ?: "",
            country = country ?: "",
        )

}
