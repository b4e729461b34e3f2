package app.core;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend-style API: each method takes a continuation and may return before its result is ready.
 */
public interface SessionDataSource {
    Serializable loadCachedTariffs(Continuation continuation);


    Object postTicketRequest(String str, String str2, ContinuationImpl continuationImpl);


    Object refreshTariffs(Continuation<? super Unit> continuation);


    Object saveSelection(LogEvent logEvent, Continuation<? super Unit> continuation);
}
