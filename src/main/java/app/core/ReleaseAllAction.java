/*
 * A zero-argument action bound to a collection of ViewCallbacks and a TicketsResult. Invoking it
 * notifies every callback and returns Unit, so it can be passed wherever a Function0 is expected.
 */
package app.core;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReleaseAllAction extends Lambda implements Function0 {
    public final Collection<ViewCallbacks> resources;
    public final TicketsResult wrapper;

    public ReleaseAllAction(Collection<? extends ViewCallbacks> collection, TicketsResult ticketsResult) {
        super(0);
        // The collection is only iterated here, so the unchecked cast to an exact element type
        // never lets an element of the wrong type in.
        this.resources = (Collection<ViewCallbacks>) collection;
        this.wrapper = ticketsResult;
    }

    @Override
    public final Object invoke() {
        // Each callback gets onTicketMetaDownloadFinished, then onTicketMetaDownloadFailed, in collection order. An empty
        // collection does nothing.
        for (ViewCallbacks viewCallbacks : this.resources) {
            this.wrapper.getTicketIds();
            viewCallbacks.onTicketMetaDownloadFinished();
            viewCallbacks.onTicketMetaDownloadFailed();
        }
        return Unit.INSTANCE;
    }
}
