/*
 * Saves and restores the BLE sensor settings as a single JSON row tagged with model version 1.
 * persist copies the scan settings, beacon settings, clean-up strategy and persistence flag into
 * the nested BleV1 classes, serializes them with Gson and hands the row to the base repository.
 * getConfiguration reads the row for the same sensor component and parses the JSON back into
 * BleV1. It then wraps the result in a configuration object whose getters rebuild their values
 * from the parsed data. Missing rows and rows with any other version fall back to the Medium
 * defaults.
 */
package com.siemens.mobility.sensor.persistence.repository.sensors.ble

import android.bluetooth.le.ScanSettings
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration
import com.siemens.mobility.sensor.persistence.dao.sensors.SensorConfigurationDao
import com.siemens.mobility.sensor.persistence.entity.config.SensorConfiguration
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration
import com.google.gson.Gson
import timber.log.Timber
import java.time.Instant
import java.util.UUID

/** Storing and retrieving configuration for BLE sensor. */
class BleSensorConfigurationRepository(
    sensorConfigurationDao: SensorConfigurationDao,
    private val gson: Gson
) : SensorConfigurationRepository<BleManagerConfiguration>(sensorConfigurationDao) {

    override suspend fun persist(configuration: BleManagerConfiguration) {
        // The row is stamped with the current time and model version 1, which getConfiguration
        // checks. When scanSettings is null, BleScanSettings(null, null) is still written, and it
        // reads back as null scan settings because its scan mode is null.
        persist(
            SensorConfiguration(
                sensorComponent.toDatabaseValue(),
                Instant.now(),
                1,
                gson.toJson(
                    BleV1(
                        BleV1.BleSensorConfigurationV1(
                            BleV1.BleSensorConfigurationV1.BleScanSettings(
                                scanMode = configuration.scanSettings?.scanMode,
                                callbackType = configuration.scanSettings?.callbackType
                            ),
                            BleV1.BleSensorConfigurationV1.BeaconSettings(
                                serviceUuid = configuration.beaconSettings.serviceUuid,
                                iBeaconUuids = configuration.beaconSettings.iBeaconUuids.map { it.toString() }
                            )
                        ),
                        SensorConfigurationRepository.CleanUpStrategyV1(configuration.cleanUpStrategy.interval, configuration.cleanUpStrategy.timeUnit.name),
                        persistSensorData = configuration.persistSensorValuesEnabled()
                    )
                )
            )
        )
    }

    /**
     * The returned object reads from the parsed snapshot, so later calls to persist do not change
     * it; call this again to see newer values.
     */
    override suspend fun getConfiguration(): BleManagerConfiguration {
        val result = getConfiguration(sensorComponent)
        // A row written by another schema version would not match BleV1, so it is ignored rather
        // than parsed.
        if (result == null || result.modelVersion != 1) {
            Timber.w("Unknown or not yet set configuration: $result! Providing default values.")
            return BleManagerConfiguration.Medium()
        }
        val jsonObject = gson.fromJson(result.configuration, BleV1::class.java)
        // Each getter builds a fresh value on every access instead of caching one.
        return object : BleManagerConfiguration {

            // A new ScanSettings is built on every access; the value is null when no scan settings
            // were stored or they hold no scan mode.
            override val scanSettings: ScanSettings?
                get() = jsonObject.sensor.bleScanSettings?.takeIf { it.scanMode != null }?.let {
                    // scanMode cannot be null here because the takeIf above filters out that case.
                    ScanSettings.Builder().setScanMode(it.scanMode!!).also { builder ->
                        if (it.callbackType != null) {
                            builder.setCallbackType(it.callbackType!!)
                        }
                    }.build()
                }

            // The stored interval and time-unit enum name are turned back into a strategy by the
            // base class mapping.
            override val cleanUpStrategy: CleanUpStrategyConfiguration
                get() = mapCleanUpStrategy(jsonObject.cleanUp)

            // Only the iBeacon UUIDs are restored; toSet drops duplicates. UUID.fromString throws
            // IllegalArgumentException if a stored string is malformed.
            override val beaconSettings: BleManagerConfiguration.BeaconSettings
                get() = BleManagerConfiguration.BeaconSettings().also { beaconSettings ->
                    beaconSettings.iBeaconUuids = jsonObject.sensor.beaconSettings.iBeaconUuids.map { UUID.fromString(it) }.toSet()
                }

            override fun persistSensorValuesEnabled() = jsonObject.persistSensorData
        }
    }

    /**
     * Key under which this repository's rows are both written and looked up.
     */
    override val sensorComponent = SensorConfiguration.SensorComponent.BLE

    /**
     * Gson uses these property names as JSON keys, so renaming a field makes existing version 1
     * rows unreadable under that name.
     */
    data class BleV1(
        val sensor: BleSensorConfigurationV1,
        val cleanUp: SensorConfigurationRepository.CleanUpStrategyV1,
        val persistSensorData: Boolean
    ) {
        data class BleSensorConfigurationV1(
            val bleScanSettings: BleScanSettings?,
            val beaconSettings: BeaconSettings,
        ) {
            data class BleScanSettings(
                val scanMode: Int?,
                val callbackType: Int?,
            )

            data class BeaconSettings(
                val serviceUuid: String,
                val iBeaconUuids: List<String>
            )
        }
    }
}
