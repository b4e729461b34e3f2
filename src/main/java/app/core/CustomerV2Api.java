package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending operations. Each takes a continuation and may return a suspension marker in place of
 * its result.
 */
public interface CustomerV2Api {
    Object purchaseTicket(PurchaseRequest purchaseRequest, Continuation<? super Unit> continuation);

    Object validateTicket(String str, CustomerBillingAddressDto customerBillingAddressDto, Continuation<? super Unit> continuation) throws Throwable;

    Object updateTicket(String str, TicketUpdate ticketUpdateData, Continuation<? super LookupResult> continuation);

    Object loadTicketDetails(String str, Continuation<? super CustomerLookupResult> continuation);
}
