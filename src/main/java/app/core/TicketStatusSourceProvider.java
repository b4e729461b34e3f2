/*
 * Dagger factory whose get() takes a TicketActivityHandler from its provider and returns that
 * handler's getStatus() result as the TicketIntentFactory.
 */
package app.core;

import javax.inject.Provider;

public final class TicketStatusSourceProvider implements dagger.internal.Factory<TicketIntentFactory> {
    private final Provider<TicketActivityHandler> ticketStoreProvider;

    public TicketStatusSourceProvider(Provider ticketStoreProvider) {
        this.ticketStoreProvider = ticketStoreProvider;
    }

    @Override
    public TicketIntentFactory get() {
        return newInstance(ticketStoreProvider.get());
    }

    public static TicketStatusSourceProvider create(Provider ticketStoreProvider) {
        return new TicketStatusSourceProvider(ticketStoreProvider);
    }

    /**
     * Builds nothing itself; it only asks the given handler for its status object.
     */
    public static TicketIntentFactory newInstance(TicketActivityHandler ticketComponent) {
        return ticketComponent.getStatus();
    }
}
