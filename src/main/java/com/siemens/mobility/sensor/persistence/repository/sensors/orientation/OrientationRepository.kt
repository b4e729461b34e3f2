/*
 * Wraps an orientation DAO. Writes and deletes are suspend calls passed straight to the DAO, and
 * reads come back as LiveData that the DAO supplies. cleanUp lets a clean-up strategy remove rows
 * older than a given instant.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.orientation

import androidx.lifecycle.LiveData
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareRepository
import com.siemens.mobility.sensor.persistence.dao.sensors.OrientationDao
import com.siemens.mobility.sensor.persistence.entity.sensors.Orientation
import java.time.Instant

class OrientationRepository(
    private val orientationDao: OrientationDao
) : CleanUpStrategyAwareRepository {

    /**
     * Obtained once, when the repository is built, so every reader observes the same LiveData
     * instance.
     */
    val lastOrientation: LiveData<Orientation> = orientationDao.getLastOrientation()

    suspend fun insert(orientation: Orientation) {
        orientationDao.insert(orientation)
    }

    suspend fun update(orientation: Orientation) {
        orientationDao.update(orientation)
    }

    suspend fun delete(orientation: Orientation) {
        orientationDao.delete(orientation)
    }

    suspend fun deleteAll() {
        orientationDao.deleteAll()
    }

    fun lastOrientations(count: Int): LiveData<List<Orientation>> =
        orientationDao.getLastOrientations(count)

    suspend fun insert(value: List<Orientation>) {
        orientationDao.insert(value)
    }

    /**
     * The Instant is reduced to epoch milliseconds before it reaches the DAO; for example, one
     * second after the epoch becomes 1000.
     */
    override suspend fun cleanUp(olderThan: Instant) =
        orientationDao.deleteOlderThan(olderThan.toEpochMilli())

    /**
     * Yields only the simple class name, so logs show the repository kind rather than any state.
     */
    override fun toString(): String {
        return OrientationRepository::class.java.simpleName
    }
}
