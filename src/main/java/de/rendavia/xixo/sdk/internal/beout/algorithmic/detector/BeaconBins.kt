/*
 * Wraps a map sorted by Long key with Int values, which defaults to an empty TreeMap.
 */
package de.rendavia.xixo.sdk.internal.beout.algorithmic.detector

import com.squareup.moshi.JsonClass
import java.util.SortedMap
import java.util.TreeMap

@JsonClass(generateAdapter = true)
internal data class BeaconBins(val rssiBins: SortedMap<Long, Int> = TreeMap())
