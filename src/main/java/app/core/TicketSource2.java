package app.core;

/**
 * Both fetches complete through the given continuation with a ManifestResponseDto response result.
 */
public interface TicketSource2 {
    /**
     * Fetches tickets matching the given criteria.
     */
    Object fetchTickets(TicketCriteria criteria, boolean isFastRequired, Continuation<? super EndpointResult.ResponseResult<ManifestResponseDto>> continuation);

    /**
     * Fetches all tickets.
     */
    Object fetchAllTickets(Continuation<? super EndpointResult.ResponseResult<ManifestResponseDto>> continuation);

    final class Defaults {
      /**
       * Calls {@link TicketSource2#fetchTickets} with the flag set to true.
       */
      public static Object fetchTicketsWithDefaults(TicketSource2 ticketSource2, TicketCriteria criteria, Continuation<? super EndpointResult.ResponseResult<ManifestResponseDto>> continuation) {
        // Callers that need isFastRequired false must call fetchTickets directly.
        return ticketSource2.fetchTickets(criteria, true, continuation);
      }
    }

}
