package app.core

/**
 * Both fetches complete with a ManifestResponseDto response result.
 */
interface TicketSource2 {
    /**
     * Fetches tickets matching the given criteria. isFastRequired defaults to true; callers that
     * need it false must pass it.
     */
    suspend fun fetchTickets(
        criteria: ManifestRequest,
        isFastRequired: Boolean = true
    ): EndpointResult.ResponseResult<ManifestResponseDto>

    /**
     * Fetches all tickets.
     */
    suspend fun fetchAllTickets(): EndpointResult.ResponseResult<ManifestResponseDto>
}
