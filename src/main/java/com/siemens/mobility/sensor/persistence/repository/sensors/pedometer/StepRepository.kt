/*
 * Adapts a StepDao to the repository interfaces for pedometer Step records by choosing between DAO
 * overloads according to which optional filters are given. Null arguments never reach the DAO: a
 * null deletable or timestamp selects the overload that lacks that argument, and a non-null
 * Boolean is passed on through toInt(). Reads, status updates, deletions and clean-up all go to
 * the same DAO instance.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.pedometer

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareRepository
import com.siemens.mobility.sensor.persistence.dao.sensors.StepDao
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step
import com.siemens.mobility.sensor.persistence.repository.BaseRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.DataPointRepository
import java.time.Instant

@Keep
class StepRepository(
    private val stepDao: StepDao
) : BaseRepository<Step>(stepDao), DataPointRepository<Step>, CleanUpStrategyAwareRepository {

    override fun loadLatest(count: Int): LiveData<List<Step>> {
        return stepDao.getLatestStepsLive(count)
    }

    override suspend fun loadLatest(deletable: Boolean?, timestamp: Long?): Step? {
        // The four branches cover every null combination, so exactly one DAO overload runs; for
        // example, deletable = false with timestamp = null takes the second branch and calls
        // getLatestStep(false.toInt()).
        return when {
            deletable != null && timestamp != null -> {
                stepDao.getLatestStep(deletable.toInt(), timestamp)
            }
            deletable != null && timestamp == null -> {
                stepDao.getLatestStep(deletable.toInt())
            }
            deletable == null && timestamp != null -> {
                stepDao.getLatestStep(timestamp)
            }
            else -> {
                stepDao.getLatestStep()
            }
        }
    }

    override suspend fun loadNearestTemporal(timestamp: Long): Step? {
        return stepDao.getNearestTemporalStep(timestamp)
    }

    override suspend fun loadAll(deletable: Boolean?): List<Step> {
        return if (deletable != null) {
            stepDao.getAllSteps(deletable.toInt())
        } else {
            stepDao.getAllSteps()
        }
    }

    override suspend fun load(startTime: Long, endTime: Long, deletable: Boolean?): List<Step> {
        return if (deletable != null) {
            stepDao.getSteps(startTime, endTime, deletable.toInt())
        } else {
            stepDao.getSteps(startTime, endTime)
        }
    }

    override suspend fun load(startTime: Long, deletable: Boolean?): List<Step> {
        return if (deletable != null) {
            stepDao.getSteps(startTime, deletable.toInt())
        } else {
            stepDao.getSteps(startTime)
        }
    }

    /**
     * A null oldId selects the two-argument DAO update; otherwise oldId is passed as a third
     * argument after id.
     */
    override suspend fun updateStatus(deletable: Boolean, id: Long, oldId: Long?) {
        if (oldId != null) {
            stepDao.updateDeletableStatus(deletable.toInt(), id, oldId)
        } else {
            stepDao.updateDeletableStatus(deletable.toInt(), id)
        }
    }

    override suspend fun updateStatus(deletable: Boolean, ids: List<Long>?) {
        // A null ids list is not treated as empty: it switches to the overload that takes only the
        // status, whereas an empty list still goes to the list overload.
        if (ids != null) {
            stepDao.updateDeletableStatus(deletable.toInt(), ids)
        } else {
            stepDao.updateDeletableStatus(deletable.toInt())
        }
    }

    override suspend fun cleanUp(instant: Instant) {
        // The cut-off is converted to epoch milliseconds, so Instant.ofEpochSecond(5) arrives at
        // the DAO as 5000.
        stepDao.deleteOlderThan(instant.toEpochMilli())
    }

    override fun toString(): String = StepRepository::class.java.simpleName

    override suspend fun deleteAll() {
        stepDao.deleteAll()
    }

    /**
     * These three initializers run once during construction, so every read returns the same
     * LiveData objects the DAO handed back then.
     */
    override val latest: LiveData<Step> = stepDao.getLatestStepLive()

    override val nonDeletableCount: LiveData<Int> = stepDao.getNonDeletableStepsCountLive()

    override val all: LiveData<List<Step>> = stepDao.getAllStepsLive()

}
