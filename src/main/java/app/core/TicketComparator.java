package app.core;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Orders tickets by fare, lowest first; tickets without a fare come last. The mobile fare counts
 * when present.
 */
public final class TicketComparator implements Comparator<Ticket> {
    public final int kind;

    public TicketComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Ticket a, Ticket b) {
        BigDecimal fareA = a.hasMobileFare() ? a.getMobileFare() : a.getFare();
        BigDecimal fareB = b.hasMobileFare() ? b.getMobileFare() : b.getFare();
        if (fareA == null || fareB == null) {
            return fareA == null ? (fareB == null ? 0 : 1) : -1;
        }
        return fareA.compareTo(fareB);
    }
}
