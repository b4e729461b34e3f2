/*
 * Declares coroutine-based storage for TicketEntry records: query emits a Flow for one id, and
 * each method taking a Continuation is a suspend call for finding, saving, inserting or updating
 * in bulk, clearing, or counting entries whose ids are in a list.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public interface TicketRepository2 {
  kotlinx.coroutines.flow.Flow<TicketEntry> query(String id);
  Object insertAll(ArrayList tickets, kotlin.coroutines.Continuation continuation);
  Object findById(String id, kotlin.coroutines.Continuation<? super TicketEntry> continuation);
  Object save(TicketEntry entry, kotlin.coroutines.Continuation<? super Unit> continuation);
  Object updateAll(ArrayList tickets, kotlin.coroutines.Continuation continuation);
  Object clearAll(kotlin.coroutines.Continuation<? super Unit> continuation);
  Object countByIds(List<String> ids, kotlin.coroutines.Continuation<? super Integer> continuation);
}
