/*
 * Dagger factory for TicketLinkHandler: create and getInstance both return one shared factory held
 * in a lazily initialized holder class, while get and newInstance build a new handler on every
 * call.
 */
package app.core;

public final class TicketLinkHandlerProvider implements dagger.internal.Factory<TicketLinkHandler> {
    @Override
    public TicketLinkHandler get() {
        return newInstance();
    }

    public static TicketLinkHandlerProvider create() {
        return Holder.INSTANCE;
    }

    public static TicketLinkHandlerProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static TicketLinkHandler newInstance() {
        return new TicketLinkHandler();
    }

    public static final class Holder {
        public static final TicketLinkHandlerProvider INSTANCE = new TicketLinkHandlerProvider();
    }
}
