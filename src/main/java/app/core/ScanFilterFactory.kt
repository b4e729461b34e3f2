package app.core

import android.bluetooth.le.ScanFilter
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Builds the scan filter that matches iBeacon adverts of one proximity UUID.
 */
object ScanFilterFactory {
    fun create(uuid: UUID): ScanFilter {
        // Beacon type 0x02 and data length 0x15, then the 16 UUID bytes, under company ID 0x004C.
        val manufacturerData = ByteBuffer.allocate(18)
            .put(0x02.toByte())
            .put(0x15.toByte())
            .putLong(uuid.mostSignificantBits)
            .putLong(uuid.leastSignificantBits)
        return ScanFilter.Builder()
            .setManufacturerData(0x004c, manufacturerData.array())
            .build()
    }
}
