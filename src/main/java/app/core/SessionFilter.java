/*
 * A predicate on BaseProduct that returns TRUE in four cases: the product is unsaleable, its
 * provider is not found in the session list, its sale starts after the cutoff, or its sale ended
 * before the cutoff.
 */
package app.core;

import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SessionFilter extends Lambda implements Function1 {
    public final List<Marker57> sessions;
    public final long cutoffTime;

    public SessionFilter(long cutoffTime, List sessions) {
        super(1);
        this.sessions = sessions;
        this.cutoffTime = cutoffTime;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseProduct baseProduct = (BaseProduct) obj;
        if (baseProduct.isUnsaleable() || !TicketTree.containsItem(sessions, baseProduct.getProvider())) {
            return Boolean.TRUE;
        }
        Date startDate = baseProduct.getSaleDateFrom();
        // Example: with a cutoff of 1000, a start of 1500 yields TRUE. A missing start date counts
        // as already started.
        if (startDate != null && startDate.getTime() > cutoffTime) {
            return Boolean.TRUE;
        }
        Date endDate = baseProduct.getSaleDateTo();
        // A missing end date counts as open-ended, so such a product yields FALSE here.
        return Boolean.valueOf(endDate != null && endDate.getTime() < cutoffTime);
    }
}
