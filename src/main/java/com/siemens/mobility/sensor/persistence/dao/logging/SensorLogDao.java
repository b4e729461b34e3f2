/*
 * Room DAO for log_table. It offers paged, newest-first reads of all logs or of one origin, and
 * deletion of entries whose timestamp is below a cutoff, which fulfils CleanUpStrategyAwareDao.
 */
package com.siemens.mobility.sensor.persistence.dao.logging;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;

import com.siemens.mobility.common.persistence.dao.LogDao;
import com.siemens.mobility.common.persistence.entity.Log;
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareDao;

import kotlin.coroutines.Continuation;

@Dao
public interface SensorLogDao extends LogDao, CleanUpStrategyAwareDao {
    /**
     * The paging factory lets callers load the table in pages instead of all rows at once.
     */
    @Query("SELECT * FROM log_table ORDER BY timestamp DESC")
    DataSource.Factory<Integer, Log> getAllLogs();

    /**
     * Only rows whose origin equals the argument exactly are returned. A null argument matches
     * nothing, because = NULL is never true in SQL.
     */
    @Query("SELECT * FROM log_table WHERE origin = :origin ORDER BY timestamp DESC")
    DataSource.Factory<Integer, Log> getAllLogs(String origin);

    /**
     * The Integer result is the number of rows deleted.
     */
    @Override
    @Query("DELETE FROM log_table WHERE timestamp < :olderThan")
    Object deleteOlderThan(long olderThan, Continuation<? super Integer> continuation);
}
