/*
 * Declares operations on stored TConnectServer entries: loading the list, removing one entry and
 * adding several. Each of these three takes a Continuation and returns Object.
 */
package de.rendavia.mticket.fragment.login.connect;

import de.rendavia.mticket.model.tconnect.TConnectServer;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface TConnectRepository {
    Object getTConnectServerList(Continuation<? super List<? extends TConnectServer>> continuation);

    Object removeTConnectServer(TConnectServer tConnectServer, Continuation<? super Unit> continuation);

    Object addTConnectServerList(List<? extends TConnectServer> list, Continuation<? super Unit> continuation);

    /**
     * Returns a Flow directly, with no Continuation, so callers collect lists over time instead of
     * awaiting one result.
     */
    Flow<List<TConnectServer>> getStore();
}
