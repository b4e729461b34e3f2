/*
 * An observer whose onChanged ignores the value and always fails, because throwing null raises a
 * NullPointerException.
 */
package app.core;

public final class ThrowingHandler implements Observer2<TicketMetaRepositoryWrapper> {
    @Override
    public final void onChanged(TicketMetaRepositoryWrapper value) {
        TicketMetaRepositoryWrapper wrapper = (TicketMetaRepositoryWrapper) (Object) value;
        throw null;
    }
}
