package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method except observeById takes a continuation and returns Object, either the result or a
 * suspension marker.
 */
public interface Repository2 {
  Object insert(StorageEntity entity, ContinuationFrame $completion);

  Object delete(String id, Continuation<? super Unit> $completion);

  LambdaFlow observeById(String id);

  Object update(String id, String data, ContinuationFrame $completion);

  Object deleteAll(Continuation<? super Unit> $completion);

  Object getAll(Continuation<? super List<StorageEntity>> $completion);
}
