package app.core

import kotlinx.coroutines.flow.Flow

interface AddressRepository {

    /** The address types the backend supports. */
    val types: Set<AddressType>

    val customerFlow: Flow<List<TaskProvider>>

    /** Suspends until the address of [type] is loaded. */
    suspend fun fetchRecord(type: AddressType): PostalAddress

    suspend fun save(address: PostalAddress)

    fun clear()
}
