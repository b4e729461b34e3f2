/*
 * An image given either by resource id or by raw bytes; Raw equality and hashing follow the byte
 * contents, not the array identity.
 */
package app.core

sealed class ImageData {
    data class Resource(val resId: Int) : ImageData()
    class Raw(val data: ByteArray) : ImageData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Raw
            return data.contentEquals(other.data)
        }
        override fun hashCode(): Int = data.contentHashCode()
    }
}
