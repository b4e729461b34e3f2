/*
 * Observer of fragment values whose onChanged casts the value and then throws a
 * NullPointerException on every call.
 */
package app.core;

public final class ThrowingConsumer2 implements Observer2<TicketListFragment2> {
    @Override
    public final void onChanged(TicketListFragment2 uz) {
        TicketListFragment2 fragment = (TicketListFragment2) (Object) uz;
        throw null;
    }
}
