package app.core;

public final class LpEventHandler implements Observer2<TicketListFragment3> {
    @Override
    public final void onChanged(ObservedValue value) {
        TicketListFragment3 state = (TicketListFragment3) (Object) value;
        // Always throws a NullPointerException on any change.
        throw null;
    }
}
