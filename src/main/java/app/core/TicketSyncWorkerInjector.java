/*
 * Dagger members injector for TicketSyncWorker; injectMembers casts the instance and then throws
 * NullPointerException through throw null.
 */
package app.core;

import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import dagger.MembersInjector;

public final class TicketSyncWorkerInjector implements MembersInjector<TicketSyncWorker> {
    @Override
    public final void injectMembers(TicketSyncWorker instance) {
        TicketSyncWorker worker = (TicketSyncWorker) (Object) instance;
        throw null;
    }
}
