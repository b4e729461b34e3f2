package com.siemens.mobility.sensor.sensors.ble.model

/**
 * Data class containing a field device`s AD-data (advertisement data) and its type and mask
 *
 * @property adType e.g. [FieldDevice.Format.IBEACON.type] or any other type in the supported range
 * @property adData hexadecimal representation of the advertisement data byte array
 * @property adDataMask hexadecimal representation of a byte array containing 1`s and 0`s where 1`s represent the scannable significant bytes in the corresponding advertisement data bytes
 */
data class FieldDevice(
    val adType: String,
    val adData: String,
    val adDataMask: String? = null,
) {
    /**
     * Types of supported formats with their type definition
     */
    enum class Format(val type: String) {
        /**
         * Codes are two-digit uppercase hex strings. toScanFilter compares adType by exact string
         * equality, so "ff" would not match IBEACON.
         */
        IBEACON("FF"),
        BIBO_BEACON("03"),
        EDDYSTONE("16")
    }

    override fun toString() = "adType: $adType, adData: $adData, adDataMask: $adDataMask "
}
