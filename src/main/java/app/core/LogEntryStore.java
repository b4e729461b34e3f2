package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.time.Instant;
import java.util.ArrayList;

/**
 * Extends LoggingRepository with a synchronous list operation and a suspending purge that takes a
 * key and a cutoff instant and returns Unit or the coroutine suspension marker.
 */
public interface LogEntryStore extends LoggingRepository {

    void deleteEntries(ArrayList arrayList);

    Object purgeOldEntries(String key, Instant instant, kotlin.coroutines.Continuation<? super Unit> continuation);
}
