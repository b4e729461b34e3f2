package app.core;

import de.rendavia.cibo.TicketInspectionService;
import kotlin.jvm.internal.Intrinsics;

/**
 * A non-Resource argument fails the cast and a null one fails the not-null check. Otherwise the
 * call has no effect.
 */
public final class TicketInspectionListener implements ValueCallback {
    @Override
    public final void accept(Object obj) {
        Resource resource = (Resource) obj;
        int initMarker = TicketInspectionService.initMarker;
        Intrinsics.checkNotNullParameter(resource, "it");
    }
}
