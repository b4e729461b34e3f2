/*
 * Holds the Room queries for step_sequence_table, returning pedometer step sequences newest-first
 * by timestamp. LiveData reads re-emit after table writes, and one of them also filters by a
 * status text. Suspend reads, marked by their Continuation parameter, look up rows before a
 * cutoff, inside an inclusive window, or by the is_deletable flag. The flag is set by four update
 * overloads that differ in which rows they reach. Age-based cleanup goes through deleteOlderThan,
 * the CleanUpStrategyAwareDao method, and it ignores the flag entirely.
 */
package com.siemens.mobility.sensor.persistence.dao.sensors;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareDao;
import com.siemens.mobility.sensor.persistence.dao.BaseDao;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

/**
 * Inherits the CleanUpStrategyAwareDao contract, which deleteOlderThan below overrides with a
 * table-specific DELETE.
 */
@Dao
public interface StepSequenceDao extends BaseDao<StepSequence>, CleanUpStrategyAwareDao {

    /******************************************************************************************
     * Live Data Queries
     */
    @Query("SELECT * FROM step_sequence_table ORDER BY timestamp DESC")
    LiveData<List<StepSequence>> getAllStepSequencesLive();

    /**
     * Emits the limit newest sequences. For example 2 gives the two latest, 0 gives an empty list,
     * and a negative number gives every row.
     */
    @Query("SELECT * FROM step_sequence_table ORDER BY timestamp DESC LIMIT :limit")
    LiveData<List<StepSequence>> getLatestStepSequencesLive(int limit);

    /**
     * Emits the newest sequence of any status, or null while the table is empty.
     */
    @Query("SELECT * FROM step_sequence_table ORDER BY timestamp DESC LIMIT 1")
    LiveData<StepSequence> getLatestStepSequenceLive();

    /**
     * The status text must equal the stored value exactly. A null argument matches nothing,
     * because comparing with NULL using = is never true in SQL.
     */
    @Query("SELECT * FROM step_sequence_table WHERE status = :status ORDER BY timestamp DESC LIMIT 1")
    LiveData<StepSequence> getLatestStepSequenceLive(String status);

    /**
     * Rows flagged 0 are the ones counted as not deletable. Any other flag value is excluded from
     * the count.
     */
    @Query("SELECT count(*) FROM step_sequence_table WHERE is_deletable = 0")
    LiveData<Integer> getNonDeletableStepSequencesCountLive();

    /******************************************************************************************
     * Temporal Queries
     */
    @Query("SELECT * FROM step_sequence_table WHERE timestamp < :from ORDER BY timestamp DESC")
    Object getLatestStepSequence(long from, Continuation<? super StepSequence> cont);

    /**
     * No time filter applies here; LIMIT 1 keeps only the newest row, or null if none exist.
     */
    @Query("SELECT * FROM step_sequence_table  ORDER BY timestamp DESC LIMIT 1")
    Object getLatestStepSequence(Continuation<? super StepSequence> cont);

    /**
     * Sorting descending picks the nearest sequence before olderThan.
     */
    @Query("SELECT * FROM step_sequence_table WHERE timestamp < :olderThan ORDER BY timestamp DESC LIMIT 1")
    Object getNearestTemporalStepSequence(long olderThan, Continuation<? super StepSequence> cont);

    /******************************************************************************************
     * Queries with deletable status
     */
    @Query("SELECT * FROM step_sequence_table WHERE is_deletable = :isDeletable ORDER BY timestamp DESC")
    Object getAllStepSequences(int isDeletable, Continuation<? super List<StepSequence>> cont);

    /**
     * Returns all sequences regardless of flag, in one list.
     */
    @Query("SELECT * FROM step_sequence_table ORDER BY timestamp DESC")
    Object getAllStepSequences(Continuation<? super List<StepSequence>> cont);

    /**
     * Needs both a matching flag and a timestamp strictly before from. With from 1000, a sequence
     * at 1000 is skipped even when its flag matches.
     */
    @Query("SELECT * FROM step_sequence_table WHERE is_deletable = :isDeletable AND  timestamp < :from ORDER BY timestamp DESC LIMIT 1")
    Object getLatestStepSequence(int isDeletable, long from, Continuation<? super StepSequence> cont);

    /**
     * The newest sequence carrying the given flag, however old it is.
     */
    @Query("SELECT * FROM step_sequence_table WHERE is_deletable = :isDeletable ORDER BY timestamp DESC LIMIT 1")
    Object getLatestStepSequence(int isDeletable, Continuation<? super StepSequence> cont);

    /**
     * Both bounds are inclusive, with to the lower and from the upper. A call with to 50 and from
     * 60 returns sequences stamped 50 through 60 that carry the flag.
     */
    @Query("SELECT * FROM step_sequence_table WHERE step_sequence_table.timestamp >= :to AND step_sequence_table.timestamp <= :from AND is_deletable = :isDeletable ORDER BY step_sequence_table.timestamp DESC")
    Object getStepSequences(long to, long from, int isDeletable, Continuation<? super List<StepSequence>> cont);

    /**
     * The same inclusive window as the overload above, but with no flag filter.
     */
    @Query("SELECT * FROM step_sequence_table WHERE step_sequence_table.timestamp >= :to AND step_sequence_table.timestamp <= :from ORDER BY step_sequence_table.timestamp DESC")
    Object getStepSequences(long to, long from, Continuation<? super List<StepSequence>> cont);

    /**
     * Sequences strictly older than olderThan that carry the flag, all of them, newest first.
     */
    @Query("SELECT * FROM step_sequence_table WHERE timestamp < :olderThan AND is_deletable = :isDeletable ORDER BY timestamp DESC")
    Object getStepSequences(long olderThan, int isDeletable, Continuation<? super List<StepSequence>> cont);

    @Query("SELECT * FROM step_sequence_table WHERE timestamp < :olderThan ORDER BY timestamp DESC")
    Object getStepSequences(long olderThan, Continuation<? super List<StepSequence>> cont);

    /**
     * This window is half-open, unlike the reads. With to 50 and from 60 the update reaches stamps
     * 50 to 59, so a sequence at 60 keeps its flag.
     */
    @Query("UPDATE step_sequence_table SET is_deletable = :isDeletable WHERE timestamp >= :to AND timestamp < :from")
    Object updateDeletableStatus(int isDeletable, long to, long from,
                                 Continuation<? super Unit> cont);

    /**
     * No WHERE clause, so every sequence gets the same flag.
     */
    @Query("UPDATE step_sequence_table SET is_deletable = :isDeletable ")
    Object updateDeletableStatus(int isDeletable, Continuation<? super Unit> cont);

    /**
     * Matching is by exact timestamp equality. Timestamps that have no row are simply ignored.
     */
    @Query("UPDATE step_sequence_table SET is_deletable = :isDeletable WHERE timestamp IN (:timestamps)")
    Object updateDeletableStatus(int isDeletable, List<Long> timestamps, Continuation<? super Unit> cont);

    /**
     * Flags all sequences stamped strictly before from.
     */
    @Query("UPDATE step_sequence_table SET is_deletable = :isDeletable WHERE timestamp < :from")
    Object updateDeletableStatus(int isDeletable, long from, Continuation<? super Unit> cont);

    /******************************************************************************************
     * Common Queries
     */
    @Query("DELETE FROM step_sequence_table")
    Object deleteAll(Continuation<? super Unit> cont);

    /**
     * Removes sequences strictly older than olderThan, including non-deletable ones, and resumes
     * with how many rows were deleted.
     */
    @Override
    @Query("DELETE FROM step_sequence_table WHERE timestamp < :olderThan ")
    Object deleteOlderThan(long olderThan, Continuation<? super Integer> cont);
}
