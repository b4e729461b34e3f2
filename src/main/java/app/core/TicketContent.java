package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * One ticket_content row: the downloaded data of a ticket, keyed by user and ticket id.
 */
public final class TicketContent {
    public final String userId;
    public final String ticketId;
    public final String ticketData;

    public TicketContent(String userId, String ticketId, String ticketData) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(ticketData, "ticketData");
        this.userId = userId;
        this.ticketId = ticketId;
        this.ticketData = ticketData;
    }
}
