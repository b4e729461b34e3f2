package app.core;

import javax.inject.Provider;

public final class TicketStatusSourceProvider implements dagger.internal.Factory<TicketStatusSource> {
    private final Provider<TicketStore> ticketStoreProvider;

    public TicketStatusSourceProvider(Provider ticketStoreProvider) {
        this.ticketStoreProvider = ticketStoreProvider;
    }

    @Override
    public TicketStatusSource get() {
        return newInstance(ticketStoreProvider.get());
    }

    public static TicketStatusSourceProvider create(Provider ticketStoreProvider) {
        return new TicketStatusSourceProvider(ticketStoreProvider);
    }

    public static TicketStatusSource newInstance(TicketStore ticketStore) {
        return (TicketStatusSource) ticketStore;
    }
}
