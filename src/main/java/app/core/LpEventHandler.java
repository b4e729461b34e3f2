/*
 * Observer2 callback that receives TicketListFragment3 values through onChanged.
 */
package app.core;

public final class LpEventHandler implements Observer2<TicketListFragment3> {
    @Override
    public final void onChanged(TicketListFragment3 value) {
        TicketListFragment3 state = (TicketListFragment3) (Object) value;
        throw null;
    }
}
