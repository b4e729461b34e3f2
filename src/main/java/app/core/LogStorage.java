/*
 * Suspend-style storage contract: each method takes a Continuation and reads all, inserts, clears
 * or looks up ProductPresetEntity records by key.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LogStorage {

    Object getAll(Continuation<? super List<ProductPresetEntity>> p0);

    Object insertAll(List<ProductPresetEntity> logs, Continuation<? super Unit> p1);

    Object clear(Continuation<? super Unit> p0);

    Object getByKey(String p0, Continuation<? super ProductPresetEntity> p1);
}
