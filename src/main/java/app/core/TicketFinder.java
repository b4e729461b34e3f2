package app.core;

import android.content.Context;

import de.rendavia.mticket.FeatureChecker;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TicketFinder {

    public static final Matcher2 helper = new Matcher2();

    public final Context appContext;

    public TicketFinder(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
    }

    /**
     * An empty list gives null. A single ticket only has to be usable. With several tickets, only
     * the first one that is both customer default and usable is returned.
     */
    public final Payment findFirstValid(final List<Payment> tickets) {
        final Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        if (ListUtils2.isEmpty(tickets)) {
            return null;
        }
        if (tickets.size() == 1) {
            Payment onlyTicket = tickets.get(0);
            if (Matcher2.isUsable(context, onlyTicket)) {
                return onlyTicket;
            }
            return null;
        }
        // findFirstMatching runs twice here, so the list is scanned twice when a match exists.
        if (Matcher2.findFirstMatching(context, tickets) != null) {
            return Matcher2.findFirstMatching(context, tickets);
        }
        return null;
    }

    /**
     * Helper class that encapsulates methods for matching a Context and a collection of Tickets
     */
    public static final class Matcher2 {

        /**
         * @param context the current context
         * @return First ticket that is both default and usable. Null otherwise
         */
        public static Payment findFirstMatching(
                final Context context,
                final List<Payment> tickets
        ) {
            for (Payment ticket : tickets) {
                if (ticket.isCustomerDefault() && isUsable(context, ticket)) {
                    return ticket;
                }
            }

            return null;
        }

        /**
         * @return true, if ticket constitutes a ticket that can be used
         */
        public static boolean isUsable(
                final Context context,
                final Payment ticket
        ) {
            // Usable means selectable and the needed features validate with code 0.
            return ticket.isSelectable() && FeatureChecker.Companion.isAvailable(context, ticket.getNeededFeatures()).getStatus() == 0;
        }
    }
}
