/*
 * Observer of TickeosTicketActivity values whose onChanged casts the value and then throws,
 * because throw null raises a NullPointerException.
 */
package app.core;

import de.rendavia.mticket.ticket.TickeosTicketActivity;

public final class TickeosTicketActivityInjector implements Observer2<TickeosTicketActivity> {
    @Override
    public final void onChanged(TickeosTicketActivity target) {
        TickeosTicketActivity activity = (TickeosTicketActivity) (Object) target;
        throw null;
    }
}
