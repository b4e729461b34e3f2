package app.core;

/**
 * Returns true when findActionByType finds nothing for the ticket.
 */
final class UnlinkedTicketFilter extends i05 implements pm3 {
   public static final UnlinkedTicketFilter INSTANCE = new UnlinkedTicketFilter();

   public UnlinkedTicketFilter() {
      super(1);
   }

   @Override
   public final Object L(Object item) {
      Ticket3 ticket = (Ticket3)item;
      vi4.f(ticket, "it");
      return ticket.findActionByType() == null;
   }
}
