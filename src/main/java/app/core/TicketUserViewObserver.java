/*
 * Observer2 implementation that receives TicketUserView change events.
 */
package app.core;

public final class TicketUserViewObserver implements Observer2<TicketUserView> {
    @Override
    public final void onChanged(TicketUserView event) {
        TicketUserView ticketUserView = (TicketUserView) (Object) event;
        throw null;
    }
}
