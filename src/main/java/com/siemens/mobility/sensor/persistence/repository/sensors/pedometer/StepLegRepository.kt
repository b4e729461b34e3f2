/*
 * Gives access to step-leg records through a StepLegDao. It combines the base repository's generic
 * operations with the data-point queries and a clean-up hook. Each nullable filter argument picks
 * a DAO overload: a null argument calls the overload without that parameter. A Boolean deletable
 * flag always reaches the DAO as an integer through toInt. The three LiveData properties are made
 * once at construction, while the suspend loaders return one-off results.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.pedometer

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareRepository
import com.siemens.mobility.sensor.persistence.dao.sensors.StepLegDao
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg
import com.siemens.mobility.sensor.persistence.repository.BaseRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.DataPointRepository
import java.time.Instant

@Keep
public class StepLegRepository(
    private val stepDao: StepLegDao,
) : BaseRepository<StepLeg>(stepDao), DataPointRepository<StepLeg>, CleanUpStrategyAwareRepository {

    /**
     * These three LiveData objects are made once at construction, so the properties below always
     * return the same instances.
     */
    override val latest: LiveData<StepLeg> = stepDao.getLatestStepLegLive()

    override val nonDeletableCount: LiveData<Int> = stepDao.getNonDeletableStepLegsCountLive()

    override val all: LiveData<List<StepLeg>> = stepDao.getAllStepLegsLive()

    /**
     * The two optional filters give four combinations, and each goes to its own DAO overload. For
     * example, deletable = null with before = 5000 calls getLatestStepLeg(5000), and both null
     * calls the overload with no arguments.
     */
    override suspend fun loadLatest(
        deletable: Boolean?, before: Long?
    ): StepLeg? {
        return when {
            deletable != null && before != null -> stepDao.getLatestStepLeg(deletable.toInt(), before)
            deletable != null && before == null -> stepDao.getLatestStepLeg(deletable.toInt())
            deletable == null && before != null -> stepDao.getLatestStepLeg(before)
            else -> stepDao.getLatestStepLeg()
        }
    }

    /**
     * Unlike the properties above, each call asks the DAO for a LiveData of its own.
     */
    override fun loadLatest(limit: Int): LiveData<List<StepLeg>> = stepDao.getLatestStepLegsLive(limit)

    override suspend fun loadNearestTemporal(closeTo: Long): StepLeg? = stepDao.getNearestTemporalStepLeg(closeTo)

    /**
     * A null flag calls the overload that has no deletable argument.
     */
    override suspend fun loadAll(deletable: Boolean?): List<StepLeg> = when {
        deletable != null -> stepDao.getAllStepLegs(deletable.toInt())
        else -> stepDao.getAllStepLegs()
    }

    /**
     * Only the lower time bound is given, so the DAO overload with just from (and the optional
     * flag) is used.
     */
    override suspend fun load(from: Long, deletable: Boolean?): List<StepLeg> = when {
        deletable != null -> stepDao.getStepLegs(from, deletable.toInt())
        else -> stepDao.getStepLegs(from)
    }

    override suspend fun load(from: Long, to: Long, deletable: Boolean?): List<StepLeg> = when {
        deletable != null -> stepDao.getStepLegs(from, to, deletable.toInt())
        else -> stepDao.getStepLegs(from, to)
    }

    /**
     * Only null selects the overload without ids. An empty list still goes to the id-list
     * overload.
     */
    override suspend fun updateStatus(isDeletable: Boolean, stepLegs: List<Long>?) {
        when {
            stepLegs != null -> stepDao.updateDeletableStatus(isDeletable.toInt(), stepLegs)
            else -> stepDao.updateDeletableStatus(isDeletable.toInt())
        }
    }

    /**
     * A null until calls the overload that takes only the start time.
     */
    override suspend fun updateStatus(isDeletable: Boolean, from: Long, until: Long?) {
        when {
            until != null -> stepDao.updateDeletableStatus(isDeletable.toInt(), from, until)
            else -> stepDao.updateDeletableStatus(isDeletable.toInt(), from)
        }
    }

    override suspend fun deleteAll() {
        stepDao.deleteAll()
    }

    /**
     * The cutoff is given to the DAO in epoch milliseconds; for example, half a second past the
     * epoch becomes 500.
     */
    override suspend fun cleanUp(olderThan: Instant) = stepDao.deleteOlderThan(olderThan.toEpochMilli())

    /**
     * Gives just the simple class name, matching the other repositories.
     */
    override fun toString(): String {
        return StepLegRepository::class.java.simpleName
    }
}
