/*
 * Serves stored activity records to callers, combining the base repository, the data-point query
 * contract and the clean-up contract over one activity DAO. Observable views are fetched once when
 * the repository is built. Query and status methods take optional filters and pick the DAO
 * overload that matches the combination given, with a null filter meaning that overload is called
 * without that argument. Clean-up turns its Instant cut-off into epoch milliseconds for the DAO.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.activity

import androidx.lifecycle.LiveData

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareRepository
import com.siemens.mobility.sensor.persistence.dao.sensors.ActivityDao
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.persistence.repository.BaseRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.DataPointRepository

import java.time.Instant

class ActivityRepository(private val activityDao: ActivityDao) : BaseRepository<Activity>(activityDao),
    DataPointRepository<Activity>, CleanUpStrategyAwareRepository {
    /**
     * These three LiveData values are taken once from the DAO at construction and shared by all
     * observers.
     */
    override val latest: LiveData<Activity?> = activityDao.getLatestActivityLive()
    override val nonDeletableCount: LiveData<Int> = activityDao.getNonDeletableActivitiesCountLive()
    override val all: LiveData<List<Activity>> = activityDao.getAllActivitiesLive()

    /**
     * Default confidence threshold is 85; pass another value to widen or narrow which activities
     * count.
     */
    suspend fun getLatestActivityStationaryTime(minConfidence: Int = 85): Long? =
        activityDao.getLatestActivityStationaryTime(minConfidence)

    suspend fun getTemporalNearestInMotionActivityAfter(
        attemptId: Long,
        minConfidence: Int = 85
    ): Long? =
        activityDao.getNearestTemporalActivityInMotionTimeAfter(attemptId, minConfidence)

    /**
     * A minimum stationary duration of 0 by default places no lower bound on how long the
     * stationary spell lasted.
     */
    suspend fun getTemporalNearestStationaryActivityAfter(
        attemptId: Long,
        minConfidence: Int = 85,
        minStationaryDuration: Long = 0L
    ): Long? =
        activityDao.getNearestTemporalActivityStationaryTimeAfter(
            attemptId,
            minConfidence,
            minStationaryDuration
        )

    override suspend fun cleanUp(deleteMaxOlderThan: Instant) {
        // The cut-off goes to the DAO as epoch milliseconds, for example an Instant one minute
        // after the epoch becomes 60000.
        activityDao.deleteOlderThan(deleteMaxOlderThan.toEpochMilli())
    }

    override suspend fun deleteAll() {
        this.activityDao.deleteAll()
    }

    suspend fun getAverageStillConfidenceAndCount(
        startTime: Long,
        endTime: Long
    ): ActivityDao.AverageStillConfidenceAndCount {
        return this.activityDao.getAverageStillConfidenceAndCount(startTime, endTime)
    }

    suspend fun getAverageStillValue(
        startTime: Long,
        endTime: Long
    ): Double? {
        return this.activityDao.getAverageStillValue(startTime, endTime)
    }

    /**
     * A null deletable calls the range query without a status argument; otherwise the Boolean is
     * turned into the DAO's integer form via toInt.
     */
    override suspend fun load(
        from: Long,
        to: Long,
        deletable: Boolean?
    ): List<Activity?> = if (deletable != null) {
        this.activityDao.getActivities(from, to, deletable.toInt())
    } else {
        this.activityDao.getActivities(from, to)
    }

    /**
     * Same null-means-unfiltered choice as the range load, but without time bounds.
     */
    override suspend fun loadAll(deletable: Boolean?): List<Activity?> =
        if (deletable != null) {
            this.activityDao.getAllActivities(deletable.toInt())
        } else {
            this.activityDao.getAllActivities()
        }

    override fun loadLatest(count: Int): LiveData<List<Activity>> {
        return this.activityDao.getLatestActivitiesLive(count)
    }

    override suspend fun loadNearestTemporal(
        time: Long
    ): Activity? {
        return this.activityDao.getNearestTemporalActivity(time)
    }

    override fun toString(): String {
        return ActivityRepository::class.java.simpleName
    }

    /**
     * A null id list calls the DAO overload that takes only the status, so the change is not
     * limited to given ids; a non-null list, even an empty one, uses the id-restricted overload.
     */
    override suspend fun updateStatus(
        deletable: Boolean,
        entities: List<Long>?
    ) {
        if (entities != null) {
            this.activityDao.updateDeletableStatus(
                deletable.toInt(),
                entities
            )
        } else {
            this.activityDao.updateDeletableStatus(
                deletable.toInt()
            )
        }
    }

    /**
     * Each of the four null combinations of deletable and from maps to its own DAO overload; for
     * example deletable true with from null calls the single-argument integer version.
     */
    override suspend fun loadLatest(deletable: Boolean?, from: Long?): Activity? {
        return when {
            deletable != null && from != null -> this.activityDao.getLatestActivity(
                deletable.toInt(),
                from
            )

            deletable != null && from == null -> this.activityDao.getLatestActivity(
                deletable.toInt()
            )

            deletable == null && from != null -> this.activityDao.getLatestActivity(from)
            else -> this.activityDao.getLatestActivity()
        }
    }

    /**
     * A null deletable drops the status filter and queries only by the start time.
     */
    override suspend fun load(from: Long, deletable: Boolean?): List<Activity?> {
        return if (deletable != null) {
            this.activityDao.getActivities(from, deletable.toInt())
        } else {
            this.activityDao.getActivities(from)
        }
    }

    /**
     * With to null the DAO overload taking only a start time is used, so the range has no upper
     * bound in this call.
     */
    override suspend fun updateStatus(
        deletable: Boolean,
        from: Long,
        to: Long?
    ) {
        if (to != null) {
            this.activityDao.updateDeletableStatus(
                deletable.toInt(),
                from,
                to
            )
        } else {
            this.activityDao.updateDeletableStatus(
                deletable.toInt(),
                from
            )
        }
    }
}
