/*
 * Bridges the legacy BluetoothAdapter.LeScanCallback scan API into an RxJava ObservableEmitter of
 * BeaconEventSensorDto. Each advertisement is first reported to the crash resolver. It is then
 * kept only if it is iBeacon data whose parsed UUID is in the allowed set, or other data carrying
 * the two filter bytes. Kept advertisements are stamped with device and network time and emitted.
 * cancel() stops the legacy scan on the default adapter.
 */
package com.siemens.mobility.sensor.sensors.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.siemens.mobility.common.logging.Logger
import com.siemens.mobility.common.time.DeviceClock
import com.siemens.mobility.common.time.NetworkClock
import com.siemens.mobility.common.time.NetworkDate
import com.siemens.mobility.sensor.sensors.ble.model.BeaconEventSensorDto
import com.siemens.mobility.sensor.sensors.ble.model.IBeaconEventSensorDto
import io.reactivex.functions.Cancellable
import io.reactivex.ObservableEmitter
import java.util.UUID

internal class ObservableJellyBeanBleCallback(
    private val networkClock: NetworkClock,
    private val deviceClock: DeviceClock,
    private val logger: Logger,
    private val bluetoothCrashResolver: BluetoothCrashResolver,
    private val emitter: ObservableEmitter<BeaconEventSensorDto>,
    uuid: String,
    private val iBeaconUuids: Set<UUID>
) : BluetoothAdapter.LeScanCallback, Cancellable {
    /**
     * Parsed once from the uuid hex string, for example "1a2b" gives [0x1A, 0x2B], and compared in
     * reversed order against scanRecord indices 2 and 3.
     */
    private val filter = hexStringToByteArray(uuid)

    override fun cancel() {
        logger.debug(TAG, "Subscription canceled. Stopping BLE scan")
        try {
            val bluetoothAdapter: BluetoothAdapter =
                BluetoothAdapter.getDefaultAdapter() ?: return
            bluetoothAdapter.stopLeScan(this)
        } catch (e: Exception) {
            logger.error(TAG, e.message)
        }
    }

    override fun onLeScan(bluetoothDevice: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
        bluetoothCrashResolver.notifyScannedDevice(bluetoothDevice, this)
        val iBeaconData = IBeaconEventSensorDto.isIBeaconData(scanRecord)
        // Data that is not iBeacon data must carry the filter bytes at positions 2 and 3
        if (!iBeaconData && (scanRecord[3] != filter[0] || scanRecord[2] != filter[1])) return
        val deviceTime: Long = deviceClock.elapsedRealTime()
        val timestamp: NetworkDate = networkClock.networkDate
        val beaconEventSensor: BeaconEventSensorDto =
            BeaconEventSensorDto.Companion.fromScanResult(
                deviceTime,
                timestamp,
                scanRecord,
                rssi,
                bluetoothDevice.address
            )
        // iBeacon frames skip the byte filter above and are accepted only when the UUID parsed
        // from the built DTO is one of iBeaconUuids.
        if (iBeaconData && !iBeaconUuids.contains(beaconEventSensor.toIBeaconEvent().parsedUuid)) {
            return
        }

        // Discard result if subscription has been canceled
        if (emitter.isDisposed()) {
            return
        }
        // Notify the result
        emitter.onNext(beaconEventSensor)
    }

    /**
     * Convert hex string to byte array.
     * @param s Hex string without white spaces.
     * @return Byte array.
     */
    private fun hexStringToByteArray(s: String): ByteArray {
        val len: Int = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // Each pair of hex digits becomes one byte: the high digit shifted left by four plus
            // the low digit, so "2b" gives 2*16+11 = 43.
            data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    companion object {
        private val TAG: String = ObservableJellyBeanBleCallback::class.java.simpleName
    }
}
