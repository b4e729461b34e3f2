package com.siemens.mobility.sensor.persistence.repository.sensors.ble

import androidx.lifecycle.LiveData
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAwareRepository
import com.siemens.mobility.sensor.persistence.dao.sensors.BeaconDao
import com.siemens.mobility.sensor.persistence.entity.sensors.Beacon
import java.time.Instant

class BeaconRepository(private val beaconDao: BeaconDao) : CleanUpStrategyAwareRepository {

    val lastBeacon: LiveData<Beacon?> = beaconDao.getLastBeacon()

    suspend fun insert(beacon: Beacon) {
        beaconDao.insert(beacon)
    }

    suspend fun insert(beaconList: List<Beacon>) {
        beaconDao.insert(beaconList)
    }

    suspend fun update(beacon: Beacon) {
        beaconDao.update(beacon)
    }

    suspend fun delete(beacon: Beacon) {
        beaconDao.delete(beacon)
    }

    suspend fun deleteAll() {
        beaconDao.deleteAll()
    }

    fun lastBeacons(count: Int): LiveData<List<Beacon>> =
        beaconDao.getLastBeacons(count)

    override suspend fun cleanUp(retentionDate: Instant) {
        beaconDao.deleteOlderThan(retentionDate.toEpochMilli())
    }

    override fun toString(): String {
        return BeaconRepository::class.java.simpleName
    }
}
