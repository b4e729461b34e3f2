/*
 * Suspending Room operations on Log rows: both inserts replace a row with the same primary key,
 * while delete and update find the row by the entity's primary key.
 */
package com.siemens.mobility.common.persistence.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.siemens.mobility.common.persistence.entity.Log

interface LogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(log: Log)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(logs: List<@JvmWildcard Log>)

    @Delete
    suspend fun delete(log: Log)

    @Update
    suspend fun update(log: Log)
}
