/*
 * Suspend-style store of LogMessageEntity records that clears all, deletes one, lists all and
 * requests one from two strings. Each method takes a Continuation and returns Object, following
 * Kotlin's suspend convention.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface LogMessageStore {
    Object clearAll(Continuation<? super Unit> continuation);

    Object deleteTicket(LogMessageEntity logMessage, Continuation<? super Unit> continuation);

    Object getTickets(Continuation<? super List<LogMessageEntity>> continuation);

    Object requestTicket(String str, String str2, Continuation<? super Unit> continuation);
}
