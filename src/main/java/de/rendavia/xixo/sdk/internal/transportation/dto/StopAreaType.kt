package de.rendavia.xixo.sdk.internal.transportation.dto

/**
 * Kind of a stop area as the backend names it.
 */
internal enum class StopAreaType {
    STATION, DEPOT, UNKNOWN
}
