/*
 * Predicate over Ticket3 values: it returns true when the item's primary action matches none of
 * the providers of the captured BaseProduct list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TicketMetaFilter extends Lambda implements Function1 {
   public final ArrayList<BaseProduct> tickets;

   public TicketMetaFilter(ArrayList<BaseProduct> tickets) {
      super(1);
      this.tickets = tickets;
   }

   public final Object invoke(Object item) {
      Ticket3 ticketMeta = (Ticket3)item;
      Intrinsics.checkNotNullParameter(ticketMeta, "baseTicketMeta");
      Iterable tickets = this.tickets;
      // Rebuilds the provider list on every call; an empty ticket list lets every item pass,
      // because contains then returns false.
      ArrayList providers = new ArrayList(CollectionsKt.collectionSizeOrDefault(tickets, 10));
      Iterator iterator = tickets.iterator();

      while(iterator.hasNext()) {
         providers.add(((BaseProduct)iterator.next()).getProvider());
      }

      // XOR with true negates contains, so an item whose primary action matches a provider yields
      // false.
      return Boolean.valueOf(providers.contains(ticketMeta.getPrimaryAction()) ^ true);
   }
}
