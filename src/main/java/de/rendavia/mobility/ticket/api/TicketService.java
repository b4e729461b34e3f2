/*
 * Declares ticket operations keyed by a source key and a ticket id: request a ticket, observe its
 * resource as a flow, or cancel it.
 */
package de.rendavia.mobility.ticket.api;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import app.core.Resource;
import app.core.TicketContent;
import app.core.ValueEmitter;

public interface TicketService {

    ValueEmitter requestTicket(String sourceKey, String ticketId, Continuation callbackAfterInit);

    Flow<Resource<Object>> observeTicket(String sourceKey, String ticketId);

    void cancelTicket(String sourceKey, String ticketId);

    final class Preconditions {

        /**
         * Throws when either key is null, checking sourceKey first.
         */
        public static void requireKeys(String sourceKey, String ticketId) {
            Intrinsics.checkNotNullParameter(sourceKey, "sourceKey");
            Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        }
    }

}
