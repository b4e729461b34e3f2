package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TicketListProcessor implements TicketListCallback {
   public final Context context;
   public final List<TicketEntry> tickets;
   public final pm3<List<? extends Ticket3>, rba> callback;
   public final ProductRepositoryWrapper owner;

   public TicketListProcessor(ProductRepositoryWrapperImpl owner, Context context, pm3 callback, List tickets) {
      this.owner = owner;
      this.context = context;
      this.callback = callback;
      this.tickets = tickets;
   }

   @Override
   public final void onTicketsLoaded(List<? extends Ticket3> list) {
      vi4.f(list, "list");
      // Works on a copy so the caller's list is never modified.
      ArrayList<Ticket3> remaining = new ArrayList<>();
      remaining.addAll(list);
      g71.s0(remaining, UnlinkedTicketFilter.INSTANCE);
      ArrayList<ActionResult> actions = new ArrayList<>();

      // Tickets without a primary action add nothing to actions but stay in remaining, which is
      // passed on.
      for (Ticket3 ticket : remaining) {
         ActionResult action = ticket.getPrimaryAction();
         if (action != null) {
            actions.add(action);
         }
      }

      DbListSyncFunction syncFunction = new DbListSyncFunction(this.context, remaining, this.callback, this.tickets);
      // The database result goes to syncFunction together with the copied, filtered tickets.
      this.owner.loadFromDatabase(actions, syncFunction);
   }
}
