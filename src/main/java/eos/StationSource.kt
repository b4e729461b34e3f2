package eos

/** Where a station came from; GEO: found by the device's location. */
enum class StationSource {
    GEO,
}
