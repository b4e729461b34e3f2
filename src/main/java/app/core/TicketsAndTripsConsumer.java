/*
 * Receives a new list of tickets and trips and puts it into the fragment's adapter. It then
 * refreshes the list, the parent's footer text and the empty view, in that order.
 */
package app.core;

import java.util.List;

public final class TicketsAndTripsConsumer implements ValueCallback3 {

    public final TicketListFragment2 fragment;

    public TicketsAndTripsConsumer(TicketListFragment2 ticketListFragment2) {
        this.fragment = ticketListFragment2;
    }

    @Override
    public final void accept(Object other) {
        List ticketsAndTrips = (List) other;
        TicketAdapter2 adapter = this.fragment.adapter;
        adapter.items = ticketsAndTrips;
        adapter.notifyDataSetChanged();
        ((TicketListFragment3) this.fragment.getParentFragment()).updateFooterText();
        this.fragment.updateEmptyView();
    }
}
