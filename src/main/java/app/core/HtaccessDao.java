/*
 * Suspending lookups, insert and delete of stored htaccess credentials, plus an observable stream
 * of all entries.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface HtaccessDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object findByHostAndRealm(String host, String realm, Continuation<? super List<HtaccessEntry>> continuation);

    Object insert(ArrayList arrayList, Continuation continuation);

    Object findByProtocolPortHost(String protocol, int port, String host, Continuation<? super List<HtaccessEntry>> continuation);

    /**
     * Not suspending: it returns a Flow for callers to collect.
     */
    Flow<List<HtaccessEntry>> getAll();
}
