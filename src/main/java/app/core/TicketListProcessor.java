/*
 * Prepares loaded tickets for a product update. onTicketsLoaded copies the list, drops the tickets
 * that UnlinkedTicketFilter matches, and collects each remaining ticket's non-null primary action.
 * It passes those actions to owner.updateProducts together with a DbListSyncFunction, which later
 * filters the same remaining list and reports it to the callback.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListProcessor {
   public final Context context;
   public final List<TicketEntry> tickets;
   public final Function1<List<? extends Ticket3>, Unit> callback;
   public final ProductRepositoryWrapper owner;

   public TicketListProcessor(ProductRepositoryWrapperImpl owner, Context context, Function1 callback, List tickets) {
      this.owner = owner;
      this.context = context;
      this.callback = callback;
      this.tickets = tickets;
   }

   public final void onTicketsLoaded(List<? extends Ticket3> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      ArrayList<Ticket3> remaining = new ArrayList<>();
      remaining.addAll(list);
      // Tickets whose findActionByType() returns null are removed here.
      CollectionsKt.removeAll(remaining, UnlinkedTicketFilter.INSTANCE);
      ArrayList<ActionResult> actions = new ArrayList<>();

      for (Ticket3 ticket : remaining) {
         ActionResult action = ticket.getPrimaryAction();
         if (action != null) {
            actions.add(action);
         }
      }

      // remaining is handed over without a copy, so DbListSyncFunction changes this very list.
      DbListSyncFunction syncFunction = new DbListSyncFunction(this.context, remaining, this.callback, this.tickets);
      this.owner.updateProducts(actions, syncFunction);
   }
}
