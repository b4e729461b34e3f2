/*
 * Exposes a fresh raw BLE manager built from the scanner, beacon repository, configuration
 * repository, work manager and Rx schedulers that the factory holds.
 */
package com.siemens.mobility.sensor.sensors.ble.manager.standard

import androidx.work.WorkManager
import com.siemens.mobility.common.rx.RxSchedulers
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository
import com.siemens.mobility.sensor.sensors.ble.BleScanner
import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration

class BleManagerFactory(
    private val bleScanner: BleScanner,
    private val beaconRepository: BeaconRepository,
    private val sensorConfigurationRepository: SensorConfigurationRepository<BleManagerConfiguration>,
    private val workManager: WorkManager,
    private val rxSchedulers: RxSchedulers,
) {
    /**
     * Each read constructs a new RawBleManager and nothing is cached, so a caller that starts
     * scanning must call stop on that same instance.
     */
    val rawBleManager: BleManager
        get() = RawBleManager(bleScanner, beaconRepository, sensorConfigurationRepository, workManager, rxSchedulers)
}
