/*
 * Routes security calls to the provider bound to the ticket key's runtime class, and resolves that
 * provider through Provider.get on each call. A missing binding becomes an error resource in
 * loadBarcode, but a thrown IllegalArgumentException in getSecuredEntitlementData.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import javax.inject.Provider

/**
 * Dispatches to the [SecuredEntitlementProvider] bound to the class of the given [TicketKey].
 */
internal class MultiplexSecurityProvider(
    private val useCases: Map<Class<*>, Provider<SecuredEntitlementProvider>>
) : SecuredEntitlementProvider, BarcodeLoader {
    override fun loadBarcode(key: TicketKey, aztecCode: AztecCode): Flow<Resource<ByteArray?>> = flow {
        // Lookup uses the exact class, so a subclass of a bound key class finds no provider.
        when (val provider = useCases[key::class.java]?.get()) {
            null -> {
                val data: Resource<ByteArray?> = Resource.error(null, IllegalArgumentException("Security provider $key not found"))
                emit(data)
            }
            else -> {
                val data = provider.getSecuredEntitlementData(key)
                emitAll(data.toFlow(key, aztecCode))
            }
        }
    }

    override suspend fun getSecuredEntitlementData(key: TicketKey): SecuredEntitlementData {
        return when (val provider = useCases[key::class.java]) {
            null -> throw IllegalArgumentException("No provider bound for $key")
            else -> provider.get().getSecuredEntitlementData(key)
        }
    }
}
