package de.rendavia.xixo.sdk.internal.xixo.sensor.ble

/**
 * A BLE scan could not run: no adapter, a disabled adapter, or a failure reported to the scan
 * callback.
 */
class BleScanException(message: String) : Exception(message) {

    enum class Reason {
        BLUETOOTH_NOT_AVAILABLE,
        BLUETOOTH_DISABLED,
    }

    companion object {
        fun of(reason: Reason): BleScanException = when (reason) {
            Reason.BLUETOOTH_NOT_AVAILABLE -> BleScanException("Bluetooth is not available")
            Reason.BLUETOOTH_DISABLED -> BleScanException("Bluetooth is disabled")
        }
    }
}
