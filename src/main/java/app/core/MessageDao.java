/*
 * Data-access contract for signal-update records: a direct single insert and range query, plus
 * bulk insert, update, page load and delete-all that take a Continuation and deliver their results
 * through it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MessageDao {
    void insert(BeOutSignalUpdate profile);

    ArrayList queryRange(String itemName, long sortedUpper, int limit, int skip, BeOutSignalUpdateType options);

    Object insertAll(List<BeOutSignalUpdate> profiles, Continuation<? super Unit> c);

    Object updateAll(ArrayList items, Continuation c);

    Object loadByPage(int limit, String itemName, Continuation<? super List<BeOutSignalUpdate>> c);

    Object deleteAll(Continuation<? super Unit> c);
}
