/*
 * Pairs a recording identifier with the activities detected for it, for Moshi JSON mapping.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ActivityRecognitionDto(
    val recordingId: String,
    val activities: List<DetectedActivityDto>,
) {
    companion object
}
