/*
 * Wraps an integer type so that equality, hash and text depend only on that integer.
 */
package app.core

import app.core.a67

class AndroidPointerIconType(
    private val type: Int,
) : a67 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (AndroidPointerIconType::class.java != other?.javaClass) return false
        other as AndroidPointerIconType
        return type == other.type
    }

    /**
     * Using the type as the hash keeps equal instances hashing alike.
     */
    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
