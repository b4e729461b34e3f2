/*
 * Turns the customer state from a DataRepository into billing-address items and writes edited
 * addresses back to it. customerFlow maps each Resource from observeState into a one-element list:
 * a placeholder on error and a loading item while loading. On success it holds the customer's
 * billing address converted by toRecord, or an empty billing PostalAddress when there is none.
 * save copies the PostalAddress fields into a CustomerAddress and passes it to sync. fetchRecord
 * returns the first value of an AddressDataFlow built over the same state stream.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class AddressRepositoryImpl(
    private val customerManager: DataRepository
) : AddressRepository {

    override val types: Set<AddressType> = setOf(AddressType.BILLING)

    override val customerFlow: Flow<List<TaskProvider>> = customerManager.observeState().map { result ->
        listOf(
            when (result) {
                is Resource.Error -> { val customer = result.data as CustomerData?
                    AddressPlaceholder() }
                is Resource.Loading -> AddressLoading()
                is Resource.Success -> (result.data as CustomerData).billingAddress?.toRecord(AddressType.BILLING) ?: PostalAddress(
                    AddressType.BILLING,
                    null,
                    null,
                    null,
                    "",
                    "",
                    "",
                    "",
                    "",
                )
        })
    }

    override suspend fun save(address: PostalAddress) {
        val customerAddress = CustomerAddress(
            address.firstName,
            address.lastName,
            address.companyName,
            address.street,
            address.houseNumber,
            address.postcode,
            address.city,
            address.country,
            0,
        )
        customerManager.sync(customerAddress)
    }


    override fun clear() {
    }


    override suspend fun fetchRecord(type: AddressType): PostalAddress {
        return AddressDataFlow(customerManager.observeState(), type, this).first()
    }



    /**
     * Null street, house number, postcode, city or country become empty strings, while the first
     * name, last name and company keep their nulls.
     */
    internal fun CustomerAddress.toRecord(type: AddressType) =
        PostalAddress(
            type,
            firstName,
            lastName,
            company,
            street ?: "",
            houseNumber ?: "",
            postalCode ?: "",
            city ?: "",
            country ?: "",
        )

}
