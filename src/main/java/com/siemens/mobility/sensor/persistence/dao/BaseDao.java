/*
 * Generic Room DAO contract with single and list insert, update and delete. Both inserts replace
 * on conflict, and every method is a suspend function whose result arrives through its
 * Continuation.
 */
package com.siemens.mobility.sensor.persistence.dao;

import androidx.annotation.Keep;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

@Keep
public interface BaseDao<T> {
    /**
     * REPLACE means a row clashing on a unique key is replaced instead of the insert failing. The
     * single insert yields the row id as a Long.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(T entity, Continuation<? super Long> continuation);

    /**
     * The list form gives no ids back, only completion.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(List<? extends T> list, Continuation<? super Unit> continuation);

    @Update
    Object update(T entity, Continuation<? super Unit> continuation);

    @Delete
    Object delete(T entity, Continuation<? super Unit> continuation);
}
