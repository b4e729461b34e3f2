package app.core

import java.util.Date

class StorableProductRequest(private val repository: TicketLookup) {
    suspend operator fun invoke(): Any? {
        // The cache lives in static fields on TicketLookup, not on the injected repository, so all
        // instances share it; a cached null never counts as a hit.
        if (TicketLookup.cachedTickets != null) {
            val cachedDate = TicketLookup.cachedDate
            // The cached result is reused for ten minutes.
            if (cachedDate != null && cachedDate.time + 600000L > System.currentTimeMillis()) {
                return TicketLookup.cachedTickets
            }
        }
        // The request always fails here with a NullPointerException.
        val response: EndpointResult.ResponseResult<StorableProductsResponse> = throw NullPointerException()
        if (response.statusCode == 200) {
            TicketLookup.cachedTickets = response.data
            TicketLookup.cachedDate = Date()
        }
        return response.data
    }
}
