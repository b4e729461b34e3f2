/*
 * Suspends while fetching tickets and returns a wrapped TicketResponseDto result.
 */
package app.core

interface TicketRequestHandler {
    suspend fun getTickets(
        period: TicketRequestDto?,
        ignoreScanner: Boolean
    ): EndpointResult.ResponseResult<TicketResponseDto>
}
