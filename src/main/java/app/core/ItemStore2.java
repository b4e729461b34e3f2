/*
 * Declares store operations on BeaconEventEntity rows: single and bulk insert, bulk update,
 * lookups by number and group id, optionally bounded by an Instant, and a time update by event
 * kind. Continuation-taking methods deliver their results the Kotlin coroutine way.
 */
package app.core;

import kotlin.coroutines.Continuation;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public interface ItemStore2 {
    void insertOne( BeaconEventEntity entity);

    void updateAll( ArrayList entities);

    Object findByKey(int serialNumber, String group_id, Continuation continuation);

    Object findByKeyAndTime(int serialNumber, String group_id, Instant radicalize, Continuation continuation);

    Object updateTime(String eventKind, Instant timestamp, Continuation<? super Unit> continuation);

    Object insertAll(List<BeaconEventEntity> list, Continuation<? super Unit> continuation);
}
