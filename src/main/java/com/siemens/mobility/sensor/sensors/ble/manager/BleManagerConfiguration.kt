/*
 * Defines BLE scan configuration: which service id and iBeacon UUIDs to accept and which Android
 * ScanSettings to use. Every implementation inherits a BLE-specific default clean-up strategy.
 * Medium and High differ only in scan mode, balanced versus low latency. Both report every
 * matching advertisement immediately.
 */
package com.siemens.mobility.sensor.sensors.ble.manager

import android.bluetooth.le.ScanSettings
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration
import com.siemens.mobility.sensor.maintenance.DefaultCleanUpStrategy
import com.siemens.mobility.sensor.sensors.ManagerConfiguration
import java.util.UUID

interface BleManagerConfiguration : ManagerConfiguration {

    /**
     * Medium and High build a new BeaconSettings on every read, so assigning iBeaconUuids on one
     * returned instance is not seen by the next read.
     */
    val beaconSettings : BeaconSettings

    override val cleanUpStrategy: CleanUpStrategyConfiguration
        get() = DefaultCleanUpStrategy(CleanUpStrategyComponent.BLE).cleanUpStrategy

    /**
     * Nullable here so implementations may leave scan settings unset; Medium and High both narrow
     * it to non-null.
     */
    val scanSettings : ScanSettings?

    class BeaconSettings {
        /**
         * Static service uuid. This can be used to get the target service
         * inside the ble advertising data.
         */
        val serviceUuid = "fe64"

        /**
         * Contains the accepted iBeacon uuids.
         */
        var iBeaconUuids: Set<UUID> = setOf(
            UUID.fromString("d7438f74-3cea-430b-920f-a24093154389"),
            UUID.fromString("f39a2be1-775d-473e-a813-7080be6b8081"),
            UUID.fromString("64652e69-7661-6e74-6f2e-626561636f6e"),
            UUID.fromString("6145cfb8-6b70-41f3-ed56-2bf64ae610b2"),
            UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e"),
            UUID.fromString("aea3e301-4bbc-4ecf-ad17-2573922a5f4f"),
            UUID.fromString("8ab14e2e-ba5f-467c-b7e9-4f96cde78219"),
            UUID.fromString("acb6809b-d4de-47ad-92cb-dd3fe5b30424")
        )
    }

    class Medium : BleManagerConfiguration {

        override val beaconSettings: BeaconSettings
            get() = BeaconSettings()

        override val scanSettings: ScanSettings
            get() {
                val builder = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .setReportDelay(0)
                builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                return builder.build()
            }
    }

    class High : BleManagerConfiguration {

        override val beaconSettings: BeaconSettings
            get() = BeaconSettings()

        override val scanSettings: ScanSettings
            get() {
                val builder = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(0)

                builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                return builder.build()
            }
    }

}
