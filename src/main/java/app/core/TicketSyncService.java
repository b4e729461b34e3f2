package app.core;

import de.rendavia.mticket.services.sync.tickets.TicketDownloadState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface TicketSyncService {
    /**
     * Kotlin suspend shape: the result may arrive through the continuation rather than as the
     * return value.
     */
    Object sync(final TicketDownloadState ticketDownloadState, final ContinuationImpl continuation);
}
