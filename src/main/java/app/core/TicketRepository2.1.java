package app.core;

import java.util.ArrayList;
import java.util.List;

public interface TicketRepository2 {
    /**
     * Continuation-style call; the result comes back through continuation.
     */
    Object clearAll(io1<? super rba> continuation);

    Object getAll(io1<? super List<TicketEntity>> continuation);

    Object insertAll(ArrayList tickets, io1 continuation);

    Object getAllFor(int key, io1<? super List<TicketEntity>> continuation);
}
