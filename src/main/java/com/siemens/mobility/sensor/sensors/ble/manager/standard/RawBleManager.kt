/*
 * Runs BLE scanning as an Rx subscription on the IO scheduler and forwards every scanned beacon
 * event to a callback. Once the scan is subscribed, a coroutine persists the configuration,
 * enqueues periodic database clean-up work and then reports success. Each emitted event may also
 * be written to the beacon repository, depending on the configuration. Stopping asks the scanner
 * to stop and, when that completes, clears the shared disposable containers, which ends the scan
 * subscription that start added.
 */
package com.siemens.mobility.sensor.sensors.ble.manager.standard

import androidx.work.WorkManager
import com.siemens.mobility.common.rx.RxSchedulers
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository
import com.siemens.mobility.sensor.sensors.BaseManager
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import com.siemens.mobility.sensor.sensors.ble.BleScanner
import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration
import com.siemens.mobility.sensor.sensors.ble.model.BeaconEventSensorDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RawBleManager(
    private val bleScanner: BleScanner,
    private val beaconRepository: BeaconRepository,
    sensorConfigurationRepository: SensorConfigurationRepository<BleManagerConfiguration>,
    workManager: WorkManager,
    private val rxSchedulers: RxSchedulers,
) : BaseManager<BleManagerConfiguration>(sensorConfigurationRepository, workManager), BleManager {
    override fun start(
        configuration: BleManagerConfiguration,
        callback: OnBeaconEventReceived,
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        disposables.add(
            bleScanner.scan(configuration)
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.ioScheduler)
                .doOnSubscribe {
                    // Success is reported from inside this coroutine, after the configuration is
                    // saved and the clean-up work is enqueued, so it can arrive before or after
                    // the first beacon event.
                    launch {
                        persistConfiguration(configuration)
                        enqueueWork(
                            DatabaseCleanUpWorker.periodicWorkRequest(configuration.cleanUpStrategy),
                            configuration,
                        )
                        onSuccess("successfully started ble scanning")
                    }
                }
                .subscribe({ dto ->
                    callback.onBeaconEventReceived(dto)
                    // The callback sees the event before the persistence decision is made.
                    persistSensorValueIfActive(configuration, dto)
                },
                    { onFailure(it) })
        )
    }

    override fun stop(
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        disposables.add(
            bleScanner.stop()
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.ioScheduler)
                .subscribe(
                    {
                        // Clearing the container disposes the scan subscription from start as well
                        // as this stop subscription, which has already completed at this point.
                        disposables.clear()
                        persistSensorValuesDisposables.clear()
                        onSuccess("successfully stopped ble scanning")
                    },
                    { onFailure(it) },
                )
        )
    }

    private fun persistSensorValueIfActive(configuration: ManagerConfiguration, dto: BeaconEventSensorDto) {
        // Only the enabled check and the coroutine launch are serialized here; the insert itself
        // runs later on Dispatchers.IO, outside the lock.
        synchronized(this) {
            // The check is made again for every received event rather than once at start.
            if (configuration.persistSensorValuesEnabled()) {
                launch(Dispatchers.IO) {
                    with(dto.toBeacon()) {
                        beaconRepository.insert(this)
                    }
                }
            } else {
                persistSensorValuesDisposables.clear()
            }
        }
    }

    /**
     * Left empty on purpose, because the private overload above writes each event as it arrives
     * instead of writing values in bulk.
     */
    override fun persistSensorValueIfActive(configuration: ManagerConfiguration) {
        /* values are persisted per received beacon event */
    }
}
