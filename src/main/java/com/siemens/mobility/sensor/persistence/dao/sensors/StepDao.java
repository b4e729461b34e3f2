/*
 * Declares the Room queries that read, flag and purge pedometer step rows in step_table, with
 * every row-returning read sorted newest-first by timestamp. The LiveData methods let Room re-run
 * the query and emit again after changes to the table. The methods taking a Continuation are
 * Kotlin suspend functions that run once. An is_deletable flag on each row is set by the update
 * overloads: by time window, by exact timestamps, before a cutoff, or for the whole table. Only
 * deleteOlderThan, required by CleanUpStrategyAwareDao, removes rows by age, and it does not look
 * at that flag.
 */
package com.siemens.mobility.sensor.persistence.dao.sensors;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareDao;
import com.siemens.mobility.sensor.persistence.dao.BaseDao;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

@Dao
public interface StepDao extends BaseDao<Step>, CleanUpStrategyAwareDao {

    /******************************************************************************************
     * Live Data Queries
     */
    @Query("SELECT * FROM step_table ORDER BY timestamp DESC")
    LiveData<List<Step>> getAllStepsLive();

    /**
     * SQLite reads a negative limit as no limit and 0 as an empty result, so getLatestStepsLive(3)
     * emits the three newest rows.
     */
    @Query("SELECT * FROM step_table ORDER BY timestamp DESC LIMIT :limit")
    LiveData<List<Step>> getLatestStepsLive(int limit);

    /**
     * Emits null while step_table is empty, because there is no row to map.
     */
    @Query("SELECT * FROM step_table ORDER BY timestamp DESC LIMIT 1")
    LiveData<Step> getLatestStepLive();

    /**
     * Counts only rows flagged 0, which this query treats as not deletable, and re-counts whenever
     * the table changes.
     */
    @Query("SELECT count(*) FROM step_table WHERE is_deletable = 0")
    LiveData<Integer> getNonDeletableStepsCountLive();

    /******************************************************************************************
     * Temporal Queries
     */
    @Query("SELECT * FROM step_table WHERE timestamp < :from ORDER BY timestamp DESC")
    Object getLatestStep(long from, Continuation<? super Step> cont);

    /**
     * Unlike the overload taking from, this applies no time bound and caps the result at one row.
     */
    @Query("SELECT * FROM step_table  ORDER BY timestamp DESC LIMIT 1")
    Object getLatestStep(Continuation<? super Step> cont);

    /**
     * The descending order makes this the newest row before olderThan, the one closest to it.
     */
    @Query("SELECT * FROM step_table WHERE timestamp < :olderThan ORDER BY timestamp DESC LIMIT 1")
    Object getNearestTemporalStep(long olderThan, Continuation<? super Step> cont);

    /******************************************************************************************
     * Queries with deletable status
     */
    @Query("SELECT * FROM step_table WHERE is_deletable = :isDeletable ORDER BY timestamp DESC")
    Object getAllSteps(int isDeletable, Continuation<? super List<Step>> cont);

    /**
     * Returns every row whatever its flag, so its size follows the whole table.
     */
    @Query("SELECT * FROM step_table ORDER BY timestamp DESC")
    Object getAllSteps(Continuation<? super List<Step>> cont);

    /**
     * Both filters must hold: with isDeletable 1 and from 500, a row at 499 flagged 1 qualifies,
     * while one at 500 or flagged 0 does not.
     */
    @Query("SELECT * FROM step_table WHERE is_deletable = :isDeletable AND  timestamp < :from ORDER BY timestamp DESC LIMIT 1")
    Object getLatestStep(int isDeletable, long from, Continuation<? super Step> cont);

    @Query("SELECT * FROM step_table WHERE is_deletable = :isDeletable ORDER BY timestamp DESC LIMIT 1")
    Object getLatestStep(int isDeletable, Continuation<? super Step> cont);

    /**
     * Here to is the lower bound and from the upper, both inclusive: to 100 and from 200 return
     * rows stamped 100 through 200.
     */
    @Query("SELECT * FROM step_table WHERE step_table.timestamp >= :to AND step_table.timestamp <= :from AND is_deletable = :isDeletable ORDER BY step_table.timestamp DESC")
    Object getSteps(long to, long from, int isDeletable, Continuation<? super List<Step>> cont);

    @Query("SELECT * FROM step_table WHERE step_table.timestamp >= :to AND step_table.timestamp <= :from ORDER BY step_table.timestamp DESC")
    Object getSteps(long to, long from, Continuation<? super List<Step>> cont);

    /**
     * The bound is strict, so a row stamped exactly at olderThan is left out.
     */
    @Query("SELECT * FROM step_table WHERE timestamp < :olderThan AND is_deletable = :isDeletable ORDER BY timestamp DESC")
    Object getSteps(long olderThan, int isDeletable, Continuation<? super List<Step>> cont);

    @Query("SELECT * FROM step_table WHERE timestamp < :olderThan ORDER BY timestamp DESC")
    Object getSteps(long olderThan, Continuation<? super List<Step>> cont);

    /**
     * Unlike getSteps, this window is half-open: to 100 and from 200 flag rows from 100 up to but
     * not including 200.
     */
    @Query("UPDATE step_table SET is_deletable = :isDeletable WHERE timestamp >= :to AND timestamp < :from")
    Object updateDeletableStatus(int isDeletable, long to, long from,
                                 Continuation<? super Unit> cont);

    /**
     * With no WHERE clause, every row in step_table receives the flag.
     */
    @Query("UPDATE step_table SET is_deletable = :isDeletable ")
    Object updateDeletableStatus(int isDeletable, Continuation<? super Unit> cont);

    /**
     * Rows are matched by exact timestamp, so all rows sharing a listed value change, and a value
     * with no row changes nothing.
     */
    @Query("UPDATE step_table SET is_deletable = :isDeletable WHERE timestamp IN (:timestamps)")
    Object updateDeletableStatus(int isDeletable, List<Long> timestamps, Continuation<? super Unit> cont);

    @Query("UPDATE step_table SET is_deletable = :isDeletable WHERE timestamp < :from")
    Object updateDeletableStatus(int isDeletable, long from, Continuation<? super Unit> cont);

    /******************************************************************************************
     * Common Queries
     */
    @Query("DELETE FROM step_table")
    Object deleteAll(Continuation<? super Unit> cont);

    /**
     * Removes rows by age alone, whatever their is_deletable value, and resumes with the number of
     * rows deleted.
     */
    @Override
    @Query("DELETE FROM step_table WHERE timestamp < :olderThan")
    Object deleteOlderThan(long olderThan, Continuation<? super Integer> cont);
}
