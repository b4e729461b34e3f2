/*
 * Provides Room access to step_leg_table, where pedometer step legs are kept, with every
 * row-returning read ordered newest-first by timestamp. There are observable LiveData reads and
 * one-shot suspend reads. The suspend reads can filter by a cutoff, by an inclusive time window,
 * or by the is_deletable flag. Update overloads write that flag over a half-open window, a list of
 * timestamps, everything before a cutoff, or the whole table. Cleanup runs through
 * deleteOlderThan, the CleanUpStrategyAwareDao method, which deletes purely by timestamp.
 */
package com.siemens.mobility.sensor.persistence.dao.sensors;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareDao;
import com.siemens.mobility.sensor.persistence.dao.BaseDao;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

/**
 * Room builds the implementation from these annotations. The cleanup contract from
 * CleanUpStrategyAwareDao is met by deleteOlderThan.
 */
@Dao
public interface StepLegDao extends BaseDao<StepLeg>, CleanUpStrategyAwareDao {

    /******************************************************************************************
     * Live Data Queries
     */
    @Query("SELECT * FROM step_leg_table ORDER BY timestamp DESC")
    LiveData<List<StepLeg>> getAllStepLegsLive();

    /**
     * A limit of 5 yields the five newest legs. SQLite returns none for 0 and all rows for a
     * negative value.
     */
    @Query("SELECT * FROM step_leg_table ORDER BY timestamp DESC LIMIT :limit")
    LiveData<List<StepLeg>> getLatestStepLegsLive(int limit);

    /**
     * Holds null whenever the table has no rows.
     */
    @Query("SELECT * FROM step_leg_table ORDER BY timestamp DESC LIMIT 1")
    LiveData<StepLeg> getLatestStepLegLive();

    /**
     * Only legs with is_deletable equal to 0 are counted. The value refreshes as the table
     * changes.
     */
    @Query("SELECT count(*) FROM step_leg_table WHERE is_deletable = 0")
    LiveData<Integer> getNonDeletableStepLegsCountLive();

    /******************************************************************************************
     * Temporal Queries
     */
    @Query("SELECT * FROM step_leg_table WHERE timestamp < :from ORDER BY timestamp DESC")
    Object getLatestStepLeg(long from, Continuation<? super StepLeg> cont);

    /**
     * Takes the single newest leg with no time bound. Room resolves it to null on an empty table.
     */
    @Query("SELECT * FROM step_leg_table  ORDER BY timestamp DESC LIMIT 1")
    Object getLatestStepLeg(Continuation<? super StepLeg> cont);

    /**
     * Descending order returns the latest leg before olderThan, not the earliest one before it.
     */
    @Query("SELECT * FROM step_leg_table WHERE timestamp < :olderThan ORDER BY timestamp DESC LIMIT 1")
    Object getNearestTemporalStepLeg(long olderThan, Continuation<? super StepLeg> cont);

    /******************************************************************************************
     * Queries with deletable status
     */
    @Query("SELECT * FROM step_leg_table WHERE is_deletable = :isDeletable ORDER BY timestamp DESC")
    Object getAllStepLegs(int isDeletable, Continuation<? super List<StepLeg>> cont);

    /**
     * Ignores the deletable flag and loads the entire table in one list.
     */
    @Query("SELECT * FROM step_leg_table ORDER BY timestamp DESC")
    Object getAllStepLegs(Continuation<? super List<StepLeg>> cont);

    /**
     * Newest leg strictly older than from that also carries the given flag. Rows failing either
     * test are skipped rather than ending the search.
     */
    @Query("SELECT * FROM step_leg_table WHERE is_deletable = :isDeletable AND  timestamp < :from ORDER BY timestamp DESC LIMIT 1")
    Object getLatestStepLeg(int isDeletable, long from, Continuation<? super StepLeg> cont);

    @Query("SELECT * FROM step_leg_table WHERE is_deletable = :isDeletable ORDER BY timestamp DESC LIMIT 1")
    Object getLatestStepLeg(int isDeletable, Continuation<? super StepLeg> cont);

    /**
     * to is the older bound and from the newer, and both ends are included. A leg stamped exactly
     * at from is returned.
     */
    @Query("SELECT * FROM step_leg_table WHERE step_leg_table.timestamp >= :to AND step_leg_table.timestamp <= :from AND is_deletable = :isDeletable ORDER BY step_leg_table.timestamp DESC")
    Object getStepLegs(long to, long from, int isDeletable, Continuation<? super List<StepLeg>> cont);

    @Query("SELECT * FROM step_leg_table WHERE step_leg_table.timestamp >= :to AND step_leg_table.timestamp <= :from ORDER BY step_leg_table.timestamp DESC")
    Object getStepLegs(long to, long from, Continuation<? super List<StepLeg>> cont);

    /**
     * Strictly older than olderThan and carrying the requested flag, all matches newest first.
     */
    @Query("SELECT * FROM step_leg_table WHERE timestamp < :olderThan AND is_deletable = :isDeletable ORDER BY timestamp DESC")
    Object getStepLegs(long olderThan, int isDeletable, Continuation<? super List<StepLeg>> cont);

    @Query("SELECT * FROM step_leg_table WHERE timestamp < :olderThan ORDER BY timestamp DESC")
    Object getStepLegs(long olderThan, Continuation<? super List<StepLeg>> cont);

    /**
     * The upper bound is exclusive here, unlike getStepLegs. With to 10 and from 20, a leg at 20
     * keeps its old flag.
     */
    @Query("UPDATE step_leg_table SET is_deletable = :isDeletable WHERE timestamp >= :to AND timestamp < :from")
    Object updateDeletableStatus(int isDeletable, long to, long from,
                                 Continuation<? super Unit> cont);

    /**
     * Touches every row, so a later deleteOlderThan is unaffected, since it never reads the flag.
     */
    @Query("UPDATE step_leg_table SET is_deletable = :isDeletable ")
    Object updateDeletableStatus(int isDeletable, Continuation<? super Unit> cont);

    /**
     * Room expands the list into one placeholder per element. Duplicate timestamps in the list
     * update the same rows once.
     */
    @Query("UPDATE step_leg_table SET is_deletable = :isDeletable WHERE timestamp IN (:timestamps)")
    Object updateDeletableStatus(int isDeletable, List<Long> timestamps, Continuation<? super Unit> cont);

    /**
     * Sets the flag on every leg strictly before from. A leg stamped at from is not changed.
     */
    @Query("UPDATE step_leg_table SET is_deletable = :isDeletable WHERE timestamp < :from")
    Object updateDeletableStatus(int isDeletable, long from, Continuation<? super Unit> cont);

    /******************************************************************************************
     * Common Queries
     */
    @Query("DELETE FROM step_leg_table")
    Object deleteAll(Continuation<? super Unit> cont);

    /**
     * Deletes legs strictly older than olderThan without regard to is_deletable. The continuation
     * receives the count of removed rows.
     */
    @Override
    @Query("DELETE FROM step_leg_table WHERE timestamp < :olderThan ")
    Object deleteOlderThan(long olderThan, Continuation<? super Integer> cont);
}
