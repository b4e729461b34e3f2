/*
 * Wraps an acceleration DAO so callers can observe recent readings, insert, update and delete
 * them, and purge old ones through the clean-up contract. Each member forwards to one DAO call,
 * converting only the clean-up cut-off from an Instant to epoch milliseconds.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.acceleration

import androidx.lifecycle.LiveData

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareRepository
import com.siemens.mobility.sensor.persistence.dao.sensors.AccelerationDao
import com.siemens.mobility.sensor.persistence.entity.sensors.Acceleration

import java.time.Instant

class AccelerationRepository(private val accelerationDao: AccelerationDao) :
    CleanUpStrategyAwareRepository {
    /**
     * Read once at construction, so every caller shares the same DAO LiveData instance rather than
     * creating a new query per access.
     */
    val lastAcceleration: LiveData<Acceleration?> = accelerationDao.lastAcceleration

    fun lastAccelerations(maxCount: Int): LiveData<List<Acceleration?>?> {
        return accelerationDao.getLastAccelerations(maxCount)
    }

    override suspend fun cleanUp(deleteMaxOlderThan: Instant) {
        // The DAO takes epoch milliseconds, so an Instant one second after the epoch is passed as
        // 1000.
        accelerationDao.deleteOlderThan(deleteMaxOlderThan.toEpochMilli())
    }

    suspend fun delete(acceleration: Acceleration,) {
        accelerationDao.delete(acceleration)
    }

    suspend fun deleteAll() {
        accelerationDao.deleteAll()
    }

    suspend fun insert(acceleration: Acceleration) {
        accelerationDao.insert(acceleration)
    }

    suspend fun insert(accelerations: List<Acceleration?>?) {
        accelerationDao.insert(accelerations)
    }

    override fun toString(): String {
        // Returns the plain class name, "AccelerationRepository", with no instance state.
        return AccelerationRepository::class.java.getSimpleName()
    }

    suspend fun update(acceleration: Acceleration) {
        accelerationDao.update(acceleration)
    }
}
