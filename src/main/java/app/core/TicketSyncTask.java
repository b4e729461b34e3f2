/*
 * Runs a ticket sync when invoked. It copies the TicketSyncService's entries into a list, wraps
 * the session, the tag, the KEEP policy and that list in a TicketSyncWork, and runs it on the
 * calling thread through a SyncRunnable paired with the callback.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class TicketSyncTask extends Lambda implements Function0 {
    public final TicketSyncService this$0;

    public TicketSyncTask(TicketSyncService ticketSyncService, Session session, String str, ViewStateHolder2 viewStateHolder2) {
        super(0);
        this.this$0 = ticketSyncService;
        this.ticket = session;
        this.tag = str;
        this.callback = viewStateHolder2;
    }

    public final Session ticket;
    public final String tag;
    public final ViewStateHolder2 callback;

    @Override
    public final Object invoke() {
        // toList makes a new list, so the work receives the entries present at this moment.
        List list = CollectionsKt.toList(this.this$0);
        new SyncRunnable(new TicketSyncWork(this.ticket, this.tag, ExistingPolicy.KEEP, list, null), this.callback).run();
        return Unit.INSTANCE;
    }
}
