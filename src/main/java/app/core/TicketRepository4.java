/*
 * Repository contract whose fetch and submit calls take a Kotlin Continuation, in coroutine
 * suspend style; getStore returns a ConnectItemFlow.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TicketRepository4 {
    public abstract Object fetchItems(Continuation<? super List<TConnectServer>> $completion);
    public abstract ConnectItemFlow getStore();
    public abstract Object submitItems(List<ConnectServerDto> localList, Continuation<? super Unit> $completion);
}
