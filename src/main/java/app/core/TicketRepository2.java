package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket storage; every method except query takes a continuation as its last argument.
 */
public interface TicketRepository2 {
  TicketLookup query(String id);
  Object insertAll(ArrayList tickets, io1 continuation);
  Object findById(String id, io1<? super TicketEntry> continuation);
  Object save(TicketEntry entry, io1<? super rba> continuation);
  Object updateAll(ArrayList tickets, io1 continuation);
  Object clearAll(io1<? super rba> continuation);
  Object countByIds(List<String> ids, io1<? super Integer> continuation);
}
