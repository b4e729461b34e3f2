package app.core;

import java.util.List;
import kotlin.Unit;

/**
 * Every method takes a Continuation, which is the calling form of Kotlin suspend functions.
 */
public interface ProductRepository {
    Object clearAll(Continuation<? super Unit> continuation);

    Object deleteTicket(LogMessage logMessage, Continuation<? super Unit> continuation);

    Object getTickets(Continuation<? super List<LogMessage>> continuation);

    Object requestTicket(String str, String str2, ContinuationFrame continuation);
}
