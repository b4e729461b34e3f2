/*
 * Observer of TicketInspectionService values whose onChanged casts the event and then raises
 * NullPointerException through throw null on every call.
 */
package app.core;

import de.rendavia.cibo.TicketInspectionService;

public final class TicketInspectionListener2 implements Observer2<TicketInspectionService> {
    @Override
    public final void onChanged(TicketInspectionService event) {
        TicketInspectionService ticketInspectionService = (TicketInspectionService) (Object) event;
        throw null;
    }
}
