package de.rendavia.xixo.sdk.transportation

/**
 * How the check-in station was found: by a station beacon or by the phone's position.
 */
enum class StationSelectionType {
    BEACON, GEO
}
