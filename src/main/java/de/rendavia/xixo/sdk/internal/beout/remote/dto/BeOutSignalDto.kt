/*
 * Holds one required shouldBeOut flag plus two optional Instant values that default to null.
 */
package de.rendavia.xixo.sdk.internal.beout.remote.dto

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
internal data class BeOutSignalDto(
    val shouldBeOut: Boolean,
    val checkOutTime: Instant? = null,
    val tripsCalcTime: Instant? = null,
)
