/*
 * Implements ContactSaver by handing saveContact to the ContactsRepository2 read from the owner's
 * notifications via getValue on each call. That value is cast, so any other type throws
 * ClassCastException.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class LocationFlowSource implements ContactSaver {
    public final TicketOwner source;

    public LocationFlowSource(TicketOwner ticketOwner) {
        this.source = ticketOwner;
    }

    @Override
    public final Object saveContact(Contact contact, Continuation<? super Long> continuation) {
        return ((ContactsRepository2) this.source.notifications.getValue()).saveContact(contact, continuation);
    }
}
