package de.rendavia.xixo.sdk.transportation

/**
 * Travel class of a permission; value is the number the backend and the database use.
 */
enum class TravelClass(val value: Int) {
    UNKNOWN(0),
    FIRST(1),
    SECOND(2);

    companion object {
        /** The class with the given number, or null for a number no class has. */
        fun valueOf(value: Int): TravelClass? = entries.firstOrNull { it.value == value }
    }
}
