/*
 * Holds one BLE scan result and converts it into either a persisted Beacon entity or an iBeacon
 * event. fromScanResult cuts the scan record down to its advertisement bytes and turns the network
 * date into epoch millis plus a flag that marks the time as unsynchronized.
 */
package com.siemens.mobility.sensor.sensors.ble.model

import androidx.annotation.NonNull
import com.siemens.mobility.common.time.NetworkDate
import com.siemens.mobility.sensor.persistence.entity.sensors.Beacon
import java.util.Arrays
import java.util.Date
import java.util.TimeZone

data class BeaconEventSensorDto(
    val data: ByteArray,
    val rssi: Int,
    val elapsedRealTime: Long,
    val timestamp: Long,
    val noTimeSync: Boolean,
    val deviceAddress: String,
) {
    /**
     * The time zone id is read when this conversion runs, not when the scan happened.
     */
    fun toBeacon() = Beacon(
        timestamp,
        TimeZone.getDefault().id,
        elapsedRealTime,
        noTimeSync,
        data,
        rssi,
        deviceAddress,
    )

    fun toIBeaconEvent() = IBeaconEventSensorDto.fromScanResult(elapsedRealTime, Date(timestamp), data, rssi)

    companion object {
        /**
         * Returns the first 31 bytes of the raw scan record data which is the actual advertisement data.
         */
        private fun getAdvertisementData(data: ByteArray): ByteArray {
            // Arrays.copyOf truncates longer records to 31 bytes and pads shorter ones with zero
            // bytes up to 31.
            return Arrays.copyOf(data, 31)
        }

        fun fromScanResult(
            elapsedRealTime: Long,
            timestamp: NetworkDate,
            scanRecord: ByteArray,
            rssi: Int,
            @NonNull deviceAddress: String,
        ): BeaconEventSensorDto = BeaconEventSensorDto(
            getAdvertisementData(scanRecord),
            rssi,
            elapsedRealTime,
            timestamp.date.time,
            !timestamp.isSynchronized,
            deviceAddress,
        )
    }
}
