/*
 * Stateless singleton predicate that is true when a ticket's findActionByType() returns null;
 * TicketListProcessor passes it to removeAll to drop those tickets.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class UnlinkedTicketFilter extends Lambda implements Function1 {
   public static final UnlinkedTicketFilter INSTANCE = new UnlinkedTicketFilter();

   public UnlinkedTicketFilter() {
      super(1);
   }

   @Override
   public final Object invoke(Object item) {
      Ticket3 ticket = (Ticket3)item;
      Intrinsics.checkNotNullParameter(ticket, "it");
      return ticket.findActionByType() == null;
   }
}
