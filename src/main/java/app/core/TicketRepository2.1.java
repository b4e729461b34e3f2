/*
 * Declares access to stored TicketEntity rows: clear them all, read them all, insert a batch, or
 * read those matching an int key, each shaped as a Kotlin suspend call seen from Java.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public interface TicketRepository2 {
    /**
     * Continuation-style call; the result comes back through continuation.
     */
    Object clearAll(kotlin.coroutines.Continuation<? super Unit> continuation);

    Object getAll(kotlin.coroutines.Continuation<? super List<TicketEntity>> continuation);

    Object insertAll(ArrayList tickets, kotlin.coroutines.Continuation continuation);

    Object getAllFor(int key, kotlin.coroutines.Continuation<? super List<TicketEntity>> continuation);
}
