/*
 * Provides access to stored iBeacon records by passing every call straight to IBeaconDao, with no
 * caching or extra logic. The two read members return the DAO's LiveData. The suspend write
 * methods must be called from a coroutine.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.ble

import androidx.lifecycle.LiveData
import com.siemens.mobility.sensor.persistence.dao.sensors.IBeaconDao
import com.siemens.mobility.sensor.persistence.entity.sensors.IBeacon

/**
 * Repository to manage [IBeacon] in [IBeaconDao].
 */
class IBeaconRepository(private val iBeaconDao: IBeaconDao) {

    val lastIBeacon = iBeaconDao.lastIBeacon

    /**
     * size is passed unchanged to the DAO query that limits how many recent beacons are returned.
     */
    fun lastIBeacons(size: Int): LiveData<List<IBeacon>> = iBeaconDao.getLastIBeacons(size)

    suspend fun insert(iBeacon: IBeacon) {
        iBeaconDao.insert(iBeacon)
    }

    suspend fun insert(iBeacons: List<IBeacon>) {
        iBeaconDao.insert(iBeacons)
    }

    suspend fun delete(iBeacon: IBeacon) {
        iBeaconDao.delete(iBeacon)
    }

    suspend fun update(iBeacon: IBeacon) {
        iBeaconDao.update(iBeacon)
    }

    suspend fun deleteAll() {
        iBeaconDao.deleteAll()
    }

    /**
     * Prints only the class's simple name, "IBeaconRepository", and no DAO state.
     */
    override fun toString() = IBeaconRepository::class.java.simpleName
}
