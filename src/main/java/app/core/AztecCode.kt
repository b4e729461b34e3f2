/*
 * Sealed wrapper that holds a byte payload as either an image or raw data; both subclasses compare
 * and hash by array contents, so two instances holding equal bytes count as equal, for example as
 * map keys.
 */
package app.core

sealed class AztecCode {
    class Image(val data: ByteArray) : AztecCode() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class check keeps an Image from ever equalling a Raw, even with identical
            // bytes.
            if (javaClass != other?.javaClass) return false

            other as Image

            if (!data.contentEquals(other.data)) return false

            return true
        }

        override fun hashCode(): Int {
            return data.contentHashCode()
        }
    }

    class Raw(val data: ByteArray) : AztecCode() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Raw

            if (!data.contentEquals(other.data)) return false

            return true
        }

        override fun hashCode(): Int {
            return data.contentHashCode()
        }
    }
}
