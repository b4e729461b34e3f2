/*
 * A zero-argument Kotlin lambda that, when invoked, puts its one ticket into a new list and asks
 * the TicketStorageHelper to launchMarkTickets on it. It passes a ReleaseAllAction built from the
 * stored actions and callback as the follow-up. It returns Unit, so it is used only for that
 * effect.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TicketUpdateTask extends Lambda implements Function0 {
    
    public final TicketStorageHelper dispatcher;
    public final Ticket3 ticket;
    public final java.util.Collection<ViewCallbacks> actions;
    public final TicketsResult callback;

    public TicketUpdateTask(
        final TicketStorageHelper dispatcher, final Ticket3 ticket,
        final Collection<? extends ViewCallbacks> actions,
        final TicketsResult callback
    ) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.dispatcher = dispatcher;
        this.ticket = ticket;
        this.actions = (Collection<ViewCallbacks>) actions;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        final Ticket3[] tickets = new Ticket3[]{this.ticket};
        ArrayList ticketList = new ArrayList(tickets.length);
        ticketList.addAll(Arrays.asList(tickets));
        final ReleaseAllAction releaseAll = new ReleaseAllAction(this.actions, this.callback);
        this.dispatcher.launchMarkTickets(ticketList, releaseAll);
        return Unit.INSTANCE;
    }
}
