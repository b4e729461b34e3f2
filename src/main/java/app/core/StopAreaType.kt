/*
 * Stop area kinds with fixed int codes. VALUES is a cached array of all entries, and serializer
 * returns a StopAreaTypeSerializer.
 */
package app.core

import kotlinx.serialization.KSerializer

enum class StopAreaType(val code: Int) {
    STATION(0), DEPOT(1), UNKNOWN(2);

    companion object {
        @JvmField
        val VALUES = entries.toTypedArray()

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<StopAreaType> = StopAreaTypeSerializer() as KSerializer<StopAreaType>
    }
}
