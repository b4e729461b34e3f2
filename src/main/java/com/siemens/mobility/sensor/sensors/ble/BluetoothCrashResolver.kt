package com.siemens.mobility.sensor.sensors.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice

/**
 * Keeps track of the distinct devices the pre-Lollipop scan has seen; the Bluetooth stack of those
 * releases fails once too many distinct addresses were scanned.
 */
internal class BluetoothCrashResolver {
    private val distinctDevices = HashSet<String>()

    val distinctDeviceCount: Int
        get() = synchronized(distinctDevices) { distinctDevices.size }

    fun notifyScannedDevice(device: BluetoothDevice, scanCallback: BluetoothAdapter.LeScanCallback) {
        synchronized(distinctDevices) { distinctDevices.add(device.address) }
    }
}
