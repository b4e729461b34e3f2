/*
 * Storage operations on entities identified by string ids, in Kotlin coroutine form: each
 * Continuation parameter marks a suspending call that completes through it, while observeById
 * returns a Flow of StorageEntity for one id.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface Repository2 {
  Object insert(StorageEntity entity, Continuation<? super Unit> $completion);

  Object delete(String id, Continuation<? super Unit> $completion);

  Flow<StorageEntity> observeById(String id);

  Object update(String id, String data, Continuation<? super Unit> $completion);

  Object deleteAll(Continuation<? super Unit> $completion);

  Object getAll(Continuation<? super List<StorageEntity>> $completion);
}
