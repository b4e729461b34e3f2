/*
 * Builds Android ScanFilters from FieldDevice hex descriptions and dispatches on adType to one
 * builder per supported format. iBeacon filters use manufacturer data keyed by a little-endian
 * vendor id, BiBo filters match a service UUID, and Eddystone filters match service data. Any
 * malformed input is caught and logged, and the builder returns null instead of throwing.
 */
@file:JvmName("FieldDeviceKt")

package com.siemens.mobility.sensor.sensors.ble.model

import android.bluetooth.le.ScanFilter
import com.google.android.gms.common.util.Hex
import com.siemens.mobility.sensor.sensors.ble.LollipopBleScanner
import timber.log.Timber

private fun createIBeaconFilter(device: FieldDevice): ScanFilter? {
    return try {
        /* manufacturer id is taken from the first two bytes */
        val vendorId = toLittleEndian(device.adData.substring(0..3))
        val vendorData = Hex.stringToBytes(device.adData.substring(4.`until`(device.adData.length)))
        (device.adDataMask?.let { adDataMask ->
            val mask = Hex.stringToBytes(adDataMask.substring(4.`until`(adDataMask.length)))
            ScanFilter.Builder().setManufacturerData(vendorId, vendorData, mask)
        } ?: run {
            ScanFilter.Builder().setManufacturerData(vendorId, vendorData)
        }).build()
    } catch (e: Exception) {
        /* e.g. NumberFormatException */
        Timber.e("Error creating ibeacon scan filter from $device")
        null
    }
}

private fun createBiBoBeaconFilter(device: FieldDevice): ScanFilter? {
    return try {
        // The whole adData is byte-reversed before it becomes the UUID, with two hex characters
        // per byte.
        device.adData.chunked(2)
            .reversed()
            .joinToString("")
            .let(LollipopBleScanner::ConvertToParcelUuid)
            .let { parcelUuid -> ScanFilter.Builder().setServiceUuid(parcelUuid).build() }
    } catch (e: Exception) {
        Timber.e("Error creating bibo beacon scan filter from $device")
        null
    }
}

private fun createEddyStoneFilter(device: FieldDevice): ScanFilter? {
    return try {
        // The first two bytes form the 16-bit service UUID, and the remaining hex is the service
        // data to match.
        device.adData.substring(0..3)
            .chunked(2)
            .reversed()
            .joinToString("")
            .let(LollipopBleScanner::ConvertToParcelUuid)
            .let { parcelUuid ->
                val serviceData = Hex.stringToBytes(device.adData.substring(4.`until`(device.adData.length)))
                // When a mask is given, the masked filter is returned directly; otherwise
                // execution falls through to the unmasked filter below.
                device.adDataMask?.let { adDataMask ->
                    val serviceDataMask = Hex.stringToBytes(adDataMask.substring(4.`until`(adDataMask.length)))
                    ScanFilter.Builder().setServiceData(parcelUuid, serviceData, serviceDataMask).build()
                }?.let { scanFilter ->
                    return scanFilter
                }
                ScanFilter.Builder().setServiceData(parcelUuid, serviceData).build()
            }
    } catch (e: Exception) {
        Timber.e("Error creating eddystone beacon scan filter from $device")
        null
    }
}

private fun toLittleEndian(hex: String): Int {
    // An odd length throws IllegalArgumentException, and the iBeacon builder catches it and
    // returns null.
    require(hex.length % 2 == 0) { "No valid manufacturer id!" }

    return hex
        .chunked(2)
        .reversed()
        .joinToString("")
        .toInt(16)
}

/**
 * Returns null for an unsupported adType as well as for malformed hex or a string that is too
 * short, since substring failures are caught too.
 */
fun FieldDevice.toScanFilter(): ScanFilter? =
    when (adType) {
        FieldDevice.Format.IBEACON.type -> createIBeaconFilter(this@toScanFilter)
        FieldDevice.Format.BIBO_BEACON.type -> createBiBoBeaconFilter(this@toScanFilter)
        FieldDevice.Format.EDDYSTONE.type -> createEddyStoneFilter(this@toScanFilter)
        else -> {
            Timber.w("Unsupported field device (type $adType)")
            null
        }
    }
