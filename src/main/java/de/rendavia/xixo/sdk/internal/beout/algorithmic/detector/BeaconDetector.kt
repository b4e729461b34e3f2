package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import com.squareup.moshi.JsonClass

internal class BeaconDetector {

    /**
     * Saved beacon bins, keyed by beacon.
     */
    @JsonClass(generateAdapter = true)
    internal data class State(val bins: Map<String, BeaconBins>)
}
