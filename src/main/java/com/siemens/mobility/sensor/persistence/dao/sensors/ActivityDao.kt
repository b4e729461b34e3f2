package com.siemens.mobility.sensor.persistence.dao.sensors

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareDao
import com.siemens.mobility.sensor.persistence.dao.BaseDao
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity

/* ktlint-disable max-line-length */

/**
 * Contains SQL queries needed to fetch Activity entries from Activity table
 */
@Dao
interface ActivityDao : BaseDao<Activity>, CleanUpStrategyAwareDao {
    /**
     * Fetches all the Activity entries that have a timestamp older than "olderThan"
     */
    @Query("SELECT * FROM activity_table WHERE timestamp < :olderThan ORDER BY timestamp DESC")
    suspend fun getActivities(olderThan: Long): List<Activity>

    /**
     * Fetches all the Activity entries that have a timestamp between to and from
     */
    @Query("SELECT * FROM activity_table WHERE activity_table.timestamp >= :to AND activity_table.timestamp <= :from ORDER BY activity_table.timestamp DESC")
    suspend fun getActivities(to: Long, from: Long): List<Activity>

    /**
     * Fetches the average still confidence and the count of Activity entries between given times
     */
    @Query(
        "SELECT AVG(activity_table.still) AS avgStillConfidence, (SELECT COUNT(*) FROM activity_table WHERE activity_table.timestamp >= :to " +
            "AND activity_table.timestamp <= :olderThan) AS activityCount FROM activity_table WHERE activity_table.timestamp >= :to AND activity_table.timestamp <= " +
            ":olderThan AND NOT tilting=100 ORDER BY activity_table.timestamp DESC"
    )
    /**
     * The count covers every row in [to, olderThan], including rows with tilting = 100, while the
     * average skips those rows. If every row in range has tilting = 100, the count is positive and
     * the average is null.
     */
    suspend fun getAverageStillConfidenceAndCount(to: Long, olderThan: Long): AverageStillConfidenceAndCount

    /**
     * Returns the whole table at once, newest first, with no limit.
     */
    @Query("SELECT * FROM activity_table ORDER BY timestamp DESC")
    suspend fun getAllActivities(): List<Activity>

    /**
     * isDeletable is compared with the stored is_deletable integer; 0 marks non-deletable rows, as
     * in getNonDeletableActivitiesCountLive.
     */
    @Query("SELECT * FROM activity_table WHERE is_deletable = :isDeletable ORDER BY timestamp DESC")
    suspend fun getAllActivities(isDeletable: Int): List<Activity>

    /**
     * Room re-runs this query and emits a new list whenever activity_table changes while the
     * LiveData is observed.
     */
    @Query("SELECT * FROM activity_table ORDER BY timestamp DESC")
    fun getAllActivitiesLive(): LiveData<List<Activity>>

    /**
     * Fetches all the Activity entries that have a timestamp older than "olderThan" and the given deletable status
     */
    @Query("SELECT * FROM activity_table WHERE timestamp < :olderThan AND is_deletable = :isDeletable ORDER BY timestamp DESC")
    suspend fun getActivities(olderThan: Long, isDeletable: Int): List<Activity>

    /**
     * to is the lower bound and from the upper, both inclusive: to = 1000, from = 2000 matches
     * rows stamped 1000 and 2000. The range form of updateDeletableStatus excludes from.
     */
    @Query("SELECT * FROM activity_table WHERE activity_table.timestamp >= :to AND activity_table.timestamp <= :from AND is_deletable = :isDeletable ORDER BY activity_table.timestamp DESC")
    suspend fun getActivities(to: Long, from: Long, isDeletable: Int): List<Activity>

    /**
     * Only the first row of the descending order is returned, so this is the newest row strictly
     * before from, or null when there is none.
     */
    @Query("SELECT * FROM activity_table WHERE timestamp < :from ORDER BY timestamp DESC")
    suspend fun getLatestActivity(from: Long): Activity?

    /**
     * Fetches the latest stationary activity time for given confidence
     */
    @Query("SELECT timestamp FROM activity_table WHERE still >= :confidence ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLatestActivityStationaryTime(confidence: Int): Long?

    /**
     * Fetches the latest Activity entry
     */
    @Query("SELECT * FROM activity_table  ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLatestActivity(): Activity?

    /**
     * Fetches the latest Activity entries up to the given limit
     */
    @Query("SELECT * FROM activity_table ORDER BY timestamp DESC LIMIT :limit")
    fun getLatestActivitiesLive(limit: Int): LiveData<List<Activity>>

    /**
     * Fetches the latest Activity entry
     */
    @Query("SELECT * FROM activity_table ORDER BY timestamp DESC LIMIT 1")
    fun getLatestActivityLive(): LiveData<Activity?>

    /**
     * Fetches the nearest temporal activity
     */
    @Query("SELECT * FROM activity_table WHERE timestamp < :olderThan ORDER BY timestamp DESC LIMIT 1")
    suspend fun getNearestTemporalActivity(olderThan: Long): Activity?

    /**
     * Fetches the time of the first stationary Activity record after the last stationary time plus the given buffer
     */
    @Query("SELECT timestamp FROM activity_table WHERE timestamp  > (:lastStationary + :buffer )  AND still >= :confidence ORDER BY timestamp ASC LIMIT 1")
    suspend fun getNearestTemporalActivityStationaryTimeAfter(lastStationary: Long, confidence: Int, buffer: Long): Long?

    /**
     * Counts all non-deletable Activity records
     */
    @Query("SELECT count(*) FROM activity_table WHERE is_deletable = 0")
    fun getNonDeletableActivitiesCountLive(): LiveData<Int>

    /**
     * Fetches the latest activity older than "from" with the given deletable status
     */
    @Query("SELECT * FROM activity_table WHERE is_deletable = :isDeletable AND  timestamp < :from ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLatestActivity(
        isDeletable: Int,
        from: Long
    ): Activity?

    /**
     * Fetches the latest activity with the given deletable status
     */
    @Query("SELECT * FROM activity_table WHERE is_deletable = :isDeletable ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLatestActivity(isDeletable: Int): Activity?

    /**
     * Updates the deletable status of all the Activity entries
     */
    @Query("UPDATE activity_table SET is_deletable = :isDeletable ")
    suspend fun updateDeletableStatus(isDeletable: Int)

    /**
     * Updates the deletable status of all the Activity entries older than "from"
     */
    @Query("UPDATE activity_table SET is_deletable = :isDeletable WHERE timestamp < :from")
    suspend fun updateDeletableStatus(
        isDeletable: Int,
        from: Long
    )

    /**
     * Updates the deletable status of all the Activity entries between "to" and "from"
     */
    @Query("UPDATE activity_table SET is_deletable = :isDeletable WHERE timestamp >= :to AND timestamp < :from")
    suspend fun updateDeletableStatus(
        isDeletable: Int,
        to: Long,
        from: Long
    )

    /**
     * Updates isDeletable status of activities with timestamp matching with list of timestamps.
     * @param isDeletable Value representing whether entry may be deleted
     * @param timestamps List of timestamps
     */
    @Query("UPDATE activity_table SET is_deletable = :isDeletable WHERE timestamp IN (:timestamps)")
    suspend fun updateDeletableStatus(isDeletable: Int, timestamps: List<Long>)

    /**
     * Fetches the time of the first in-motion activity after the last in-motion time
     */
    @Query("SELECT timestamp FROM activity_table WHERE  timestamp > :lastInMotion  AND still < :confidence AND NOT tilting=100 ORDER BY timestamp ASC LIMIT 1")
    suspend fun getNearestTemporalActivityInMotionTimeAfter(lastInMotion: Long, confidence: Int): Long?

    /**
     * Get Average still value for given time
     */
    @Query("SELECT AVG(still) FROM activity_table WHERE timestamp BETWEEN :startTime AND :endTime AND NOT tilting=100 ORDER BY timestamp DESC")
    suspend fun getAverageStillValue(startTime: Long, endTime: Long): Double?

    /**
     * Deletes all the Activity entries
     */
    @Query("DELETE FROM activity_table")
    suspend fun deleteAll()

    /**
     * Strictly older: a row stamped exactly olderThan is kept. is_deletable is not checked, so
     * non-deletable rows are removed as well. Returns the number of deleted rows.
     */
    @Query("DELETE FROM activity_table WHERE timestamp < :olderThan ")
    override suspend fun deleteOlderThan(olderThan: Long): Int

    /**
     * Field names must match the column aliases in getAverageStillConfidenceAndCount.
     * avgStillConfidence is nullable because AVG over no rows yields NULL.
     */
    data class AverageStillConfidenceAndCount(var avgStillConfidence: Double?, var activityCount: Int) {
        override fun toString(): String {
            return "Average(still)=$avgStillConfidence, Count(activity)=$activityCount"
        }
    }
}
