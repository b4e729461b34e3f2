/*
 * Provider that builds a new TicketDownloadStateReceiverImpl on every get. The nested initializer
 * creates one provider when that class is initialised.
 */
package app.core;

import de.rendavia.mticket.services.sync.tickets.TicketDownloadStateReceiverImpl;
import javax.inject.Provider;

public final class SyncTicketsProvider implements Provider {
    public static final class ProviderInitializer {
        static {
            new SyncTicketsProvider();
        }
    }

    @Override
    public final Object get() {
        return new TicketDownloadStateReceiverImpl();
    }
}
