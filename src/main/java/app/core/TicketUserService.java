package app.core;

/**
 * Service over the ticket users the shop stores for the customer.
 */
public interface TicketUserService {
}
