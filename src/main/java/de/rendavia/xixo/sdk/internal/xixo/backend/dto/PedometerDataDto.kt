/*
 * Step count for one recording between two instants, serialized to JSON through a Moshi-generated
 * adapter.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
internal data class PedometerDataDto(
    val recordingId: String,
    val startDate: Instant,
    val endDate: Instant,
    val numberOfSteps: Int,
) {
    /**
     * The empty companion lets other code declare extension factories called on the type itself.
     */
    companion object
}
