/*
 * Constructs the Bluetooth Low Energy scanning pieces: a scanner timed by network and device
 * clocks that logs through the shared logger, a standard manager factory over that scanner, and a
 * bus for scan errors. One private builder creates the scanner and serves both the BleScanner and
 * BleManagerRx providers, so LollipopBleScanner fills both roles.
 */
package com.siemens.mobility.sensor.di.modul

import android.content.Context
import androidx.work.WorkManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.eventbus.EventBusImpl
import com.siemens.mobility.common.logging.Logger
import com.siemens.mobility.common.rx.RxSchedulers
import com.siemens.mobility.common.time.DeviceClock
import com.siemens.mobility.common.time.NetworkClock
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository
import com.siemens.mobility.sensor.sensors.ble.BleScanException
import com.siemens.mobility.sensor.sensors.ble.BleScanner
import com.siemens.mobility.sensor.sensors.ble.LollipopBleScanner
import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration
import com.siemens.mobility.sensor.sensors.ble.manager.rx.BleManagerRx
import com.siemens.mobility.sensor.sensors.ble.manager.standard.BleManagerFactory

class BluetoothModule {

    fun providerBleScanErrorEventBus(): EventBus<BleScanException> = EventBusImpl()

    /**
     * Accepts a context but does not pass it on; LollipopBleScanner is built from the two clocks
     * and the logger alone.
     */
    private fun provideBleScannerInternal(
        networkClock: NetworkClock,
        deviceClock: DeviceClock,
        logger: Logger,
        context: Context,
    ): LollipopBleScanner = LollipopBleScanner(networkClock, deviceClock, logger)

    fun provideBleScanner(
        context: Context,
        networkClock: NetworkClock,
        deviceClock: DeviceClock,
        logger: Logger
    ): BleScanner = provideBleScannerInternal(networkClock, deviceClock, logger, context)

    /**
     * Creates another scanner instance, not the one returned by provideBleScanner; callers that
     * want one scanner for both roles must reuse a single result.
     */
    fun provideBleManagerRx(
        context: Context,
        networkClock: NetworkClock,
        deviceClock: DeviceClock,
        logger: Logger
    ): BleManagerRx = provideBleScannerInternal(networkClock, deviceClock, logger, context)

    /**
     * Unlike the other sensor factories, this one takes no event bus but receives the Rx
     * schedulers directly.
     */
    fun provideBleManagerFactory(
        bleScanner: BleScanner,
        beaconRepository: BeaconRepository,
        sensorConfigurationRepository: SensorConfigurationRepository<BleManagerConfiguration>,
        workManager: WorkManager,
        rxSchedulers: RxSchedulers,
    ): BleManagerFactory =
        BleManagerFactory(
            bleScanner,
            beaconRepository,
            sensorConfigurationRepository,
            workManager,
            rxSchedulers
        )
}
