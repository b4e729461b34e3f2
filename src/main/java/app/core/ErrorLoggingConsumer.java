/*
 * Error callback that logs the received Throwable's toString: type 0 uses the tag
 * "LocationFragment" and every other type value uses "TicketListFragment".
 */
package app.core;

public final class ErrorLoggingConsumer implements ValueCallback3 {
    public final int type;

    public ErrorLoggingConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                // The value must be a Throwable; anything else fails the cast with
                // ClassCastException.
                Throwable e = (Throwable) obj;
                String str = LocationFragment.URL_KEY;
                Logger2.error("LocationFragment", e.toString());
                return;
            default:
                Throwable e2 = (Throwable) obj;
                int i = TicketListFragment2.DEFAULT_INDEX;
                Logger2.error("TicketListFragment", e2.toString());
                return;
        }
    }
}
