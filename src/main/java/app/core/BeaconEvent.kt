/*
 * Holds one raw scan result with its signal strength, timing and counter, and turns its payload
 * into an IBeaconEvent. BeaconParser locates the matching data field in the payload and formats
 * bytes as hex. toBeacon then reads the identifier, major and minor from that field. Equality and
 * hashing compare the payload by content.
 */
package app.core

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import java.util.UUID

class BeaconEvent(
    val payload: ByteArray,
    val rssi: Int,
    val elapsedRealtime: Long,
    val timestamp: Instant,
    val counter: Long,
    val isRemoved: Boolean,
    val name: String
) {
  internal object BeaconParser {

    /** Returns the offset of the iBeacon data field in [scanRecord], or -1 if there is none. */
    fun findIBeaconOffset(scanRecord: ByteArray): Int {
      // Each data field starts with a length byte counting the bytes after it, so the scan jumps
      // length + 1 per field; a length byte of 2 at offset 0 moves the next check to offset 3.
      var startByte = 0
      while (startByte < scanRecord.size) {
        // Masking undoes sign extension, so a stored byte of -56 reads as length 200.
        val length = scanRecord[startByte].toInt() and 0xFF

        // check manufacturer data
        if (scanRecord.size >= startByte + 26 &&
            length >= 25 &&
            scanRecord[startByte + 1] == '\u00FF'.code.toByte() &&
            scanRecord[startByte + 2] == 0x4c.toByte() &&
            scanRecord[startByte + 3] == 0x00.toByte() &&
            scanRecord[startByte + 4] == 0x02.toByte() &&
            scanRecord[startByte + 5] == 0x15.toByte()) {
          return startByte
        }

        // Move to the next data field
        startByte += length + 1
      }
      return -1
    }

    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    fun toHexString(bytes: ByteArray): String {
      val hexChars = CharArray(bytes.size * 2)
      for (j in bytes.indices) {
        // For example, byte 0xAB gives v = 171, so the high nibble 10 maps to 'A' and the low
        // nibble 11 maps to 'B'.
        val v = bytes[j].toInt() and 0xFF
        hexChars[j * 2] = HEX_DIGITS[v ushr 4]
        hexChars[j * 2 + 1] = HEX_DIGITS[v and 0x0F]
      }
      return String(hexChars)
    }
  }

  fun toBeacon(): IBeaconEvent {
    val offsetEos = parser.findIBeaconOffset(payload)
    // Throws IllegalArgumentException when no data field matches.
    require(offsetEos >= 0) { "No iBeacon data field in payload" }
    // Skips the length byte and the five matched bytes, leaving 16 bytes of UUID followed by two
    // 2-byte values.
    val buffer = ByteBuffer.wrap(payload, offsetEos + 6, payload.size - offsetEos - 6)
    buffer.order(ByteOrder.BIG_ENDIAN)

    val mostSigBits = buffer.long
    val leastSigBits = buffer.long
    val beaconUuid = UUID(mostSigBits, leastSigBits)
    // Masking with 0xFFFF reads the values as unsigned, so a stored 0xFFFF becomes 65535 rather
    // than -1.
    val major = (buffer.short.toInt() and 0xFFFF)
    val minor = (buffer.short.toInt() and 0xFFFF)

    // payload and isRemoved are not carried into the result.
    return IBeaconEvent(
	beaconUuid.toString(),
	major,
	minor,
      elapsedRealtime,
      timestamp,
      counter,
      rssi,
	name
    )
  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

      other as BeaconEvent

      // contentEquals is needed because array equality would otherwise compare references;
      // hashCode uses contentHashCode so that equal events hash alike.
      if (!payload.contentEquals(other.payload)) return false
      if (rssi != other.rssi) return false
      if (elapsedRealtime != other.elapsedRealtime) return false
      if (timestamp != other.timestamp) return false
      if (counter != other.counter) return false
      if (isRemoved != other.isRemoved) return false
      if (name != other.name) return false

      return true
  }

  override fun hashCode(): Int {
      var result = payload.contentHashCode()
      result = 31 * result + rssi
      result = 31 * result + elapsedRealtime.hashCode()
      result = 31 * result + timestamp.hashCode()
      result = 31 * result + counter.hashCode()
      result = 31 * result + isRemoved.hashCode()
      result = 31 * result + name.hashCode()
      return result
  }

  override fun toString(): String {
    return "BeaconEvent: $name - ${parser.toHexString(payload)}"
  }

  companion object {
    private val parser = BeaconParser
  }
}
