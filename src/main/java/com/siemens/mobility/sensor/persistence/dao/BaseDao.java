package com.siemens.mobility.sensor.persistence.dao;

import androidx.annotation.Keep;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import eos.Z60;
import eos.g60;

import java.util.List;

@Keep
public interface BaseDao<T> {
    /**
     * With REPLACE, an entity whose key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(T entity, Z60<? super Long> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(List<? extends T> list, Z60<? super g60> continuation);

    /**
     * Update and delete find the row by the entity's primary key.
     */
    @Update
    Object update(T entity, Z60<? super g60> continuation);

    @Delete
    Object delete(T entity, Z60<? super g60> continuation);
}
