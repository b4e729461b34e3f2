/*
 * Runs once the database list is available. It drops database entries matched by SessionFilter,
 * which is built from the current network time and the ticket entries. It then removes from the
 * sorted tickets those matched by TicketMetaFilter over the entries left, and removes tickets with
 * security enabled but not in fallback. The sorted list it was built with is changed in place and
 * is the same list handed to the callback.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class DbListSyncFunction extends Lambda implements Function1 {
   public final Context context;
   public final List<Ticket3> sortedTickets;
   public final Function1<List<? extends Ticket3>, Unit> callback;
   public final List<TicketEntry> tickets;

   public DbListSyncFunction(Context context, ArrayList sortedTickets, Function1 callback, List tickets) {
      super(1);
      this.context = context;
      this.sortedTickets = sortedTickets;
      this.callback = callback;
      this.tickets = tickets;
   }

   @Override
   public final Object invoke(Object result) {
      List dbList = (List)result;
      Intrinsics.checkNotNullParameter(dbList, "dbList");
      // The copy lets removeAll run without changing the list the caller passed in.
      ArrayList entries = new ArrayList<>((Collection)dbList);
      Context context = this.context;
      long sessionId = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();
      CollectionsKt.removeAll(entries, new SessionFilter(sessionId, this.tickets));
      TicketMetaFilter metaFilter = new TicketMetaFilter(entries);
      List<Ticket3> sorted = this.sortedTickets;
      CollectionsKt.removeAll(sorted, metaFilter);
      if (BackendRegistry.getCurrentBackend().getMoticsManager(context) != null) {
         SecurityLevel level = SecurityLevel.SECURE;
      }

      // Removal goes through the iterator so the list can shrink while it is being walked.
      Iterator<Ticket3> iterator = sorted.iterator();

      while(iterator.hasNext()) {
         Ticket3 ticket = iterator.next();
         if (ticket.isTicketSecurityEnabled() && !ticket.isTicketSecurityFallback()) {
            iterator.remove();
         }
      }

      this.callback.invoke(sorted);
      return Unit.INSTANCE;
   }
}
