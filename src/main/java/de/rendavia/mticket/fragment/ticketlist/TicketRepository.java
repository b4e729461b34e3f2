/*
 * Declares Kotlin suspend functions as seen from Java: each method takes a Continuation and
 * returns Object, which is either the result or the coroutine-suspended marker, with the result
 * delivered later through the continuation. The operations mirror TicketMetaPeerWrapper.
 */
package de.rendavia.mticket.fragment.ticketlist;

import de.rendavia.mticket.model.ticket.BaseTicketMeta;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface TicketRepository {

    Object getTicketById(String id, Continuation<? super BaseTicketMeta> continuation);

    Object getTicketsByIds(List<String> ids, Continuation<? super List<? extends BaseTicketMeta>> continuation);

    Object getUnexpiredTickets(boolean refresh, Continuation<? super List<? extends BaseTicketMeta>> continuation);

    Object getExpiredTickets(boolean refresh, Continuation<? super List<? extends BaseTicketMeta>> continuation);

    Object getNewestTickets(int limit, Continuation<? super List<? extends BaseTicketMeta>> continuation);
}
