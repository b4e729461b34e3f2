/*
 * Gives StepSequence records the same repository contract as the pedometer step data, forwarding
 * every call to a StepSequenceDao held in a property named stepDao. Optional filters are resolved
 * here by choosing which DAO overload to call, so null never reaches a query argument, and
 * non-null Booleans go through toInt(). It adds one extra read, loadLatest(status), which filters
 * on the status enum's state value. LiveData reads, suspend reads, status updates and deletions
 * all share that single DAO.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.pedometer

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareRepository
import com.siemens.mobility.sensor.persistence.dao.sensors.StepSequenceDao
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence
import com.siemens.mobility.sensor.persistence.repository.BaseRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.DataPointRepository
import java.time.Instant

@Keep
class StepSequenceRepository(
    private val stepDao: StepSequenceDao
) : BaseRepository<StepSequence>(stepDao), DataPointRepository<StepSequence>, CleanUpStrategyAwareRepository {

    /**
     * Not an override, so callers need a StepSequenceRepository reference to use it; it passes
     * status.state to the DAO rather than the enum itself.
     */
    fun loadLatest(status: StepSequence.Status): LiveData<StepSequence> {
        return stepDao.getLatestStepSequenceLive(status.state)
    }

    override fun loadLatest(count: Int): LiveData<List<StepSequence>> {
        return stepDao.getLatestStepSequencesLive(count)
    }

    override suspend fun loadLatest(deletable: Boolean?, timestamp: Long?): StepSequence? {
        // Exactly one branch matches for any pair of inputs; for example, deletable = null with
        // timestamp = 1000 falls to the third branch and calls getLatestStepSequence(1000).
        return when {
            deletable != null && timestamp != null -> {
                stepDao.getLatestStepSequence(deletable.toInt(), timestamp)
            }
            deletable != null && timestamp == null -> {
                stepDao.getLatestStepSequence(deletable.toInt())
            }
            deletable == null && timestamp != null -> {
                stepDao.getLatestStepSequence(timestamp)
            }
            else -> {
                stepDao.getLatestStepSequence()
            }
        }
    }

    override suspend fun loadNearestTemporal(timestamp: Long): StepSequence? {
        return stepDao.getNearestTemporalStepSequence(timestamp)
    }

    override suspend fun loadAll(deletable: Boolean?): List<StepSequence> {
        return if (deletable != null) {
            stepDao.getAllStepSequences(deletable.toInt())
        } else {
            stepDao.getAllStepSequences()
        }
    }

    override suspend fun load(startTime: Long, endTime: Long, deletable: Boolean?): List<StepSequence> {
        // Only deletable is optional here; startTime and endTime are always forwarded in that
        // order.
        return if (deletable != null) {
            stepDao.getStepSequences(startTime, endTime, deletable.toInt())
        } else {
            stepDao.getStepSequences(startTime, endTime)
        }
    }

    override suspend fun load(startTime: Long, deletable: Boolean?): List<StepSequence> {
        return if (deletable != null) {
            stepDao.getStepSequences(startTime, deletable.toInt())
        } else {
            stepDao.getStepSequences(startTime)
        }
    }

    override suspend fun updateStatus(deletable: Boolean, id: Long, oldId: Long?) {
        if (oldId != null) {
            stepDao.updateDeletableStatus(deletable.toInt(), id, oldId)
        } else {
            stepDao.updateDeletableStatus(deletable.toInt(), id)
        }
    }

    override suspend fun updateStatus(deletable: Boolean, ids: List<Long>?) {
        if (ids != null) {
            stepDao.updateDeletableStatus(deletable.toInt(), ids)
        } else {
            stepDao.updateDeletableStatus(deletable.toInt())
        }
    }

    override suspend fun cleanUp(instant: Instant) {
        // toEpochMilli throws ArithmeticException for an Instant too far from the epoch to fit in
        // a Long of milliseconds.
        stepDao.deleteOlderThan(instant.toEpochMilli())
    }

    override fun toString(): String = StepSequenceRepository::class.java.simpleName

    override suspend fun deleteAll() {
        stepDao.deleteAll()
    }

    /**
     * Built once at construction from the parameterless DAO call, unlike loadLatest(status), which
     * calls the DAO each time it is invoked.
     */
    override val latest: LiveData<StepSequence> = stepDao.getLatestStepSequenceLive()

    override val nonDeletableCount: LiveData<Int> = stepDao.getNonDeletableStepSequencesCountLive()

    override val all: LiveData<List<StepSequence>> = stepDao.getAllStepSequencesLive()

}
