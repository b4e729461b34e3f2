package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import eos.wa

/**
 * Both fields lack defaults, so every JSON object must carry both keys.
 */
@wa(generateAdapter = true)
internal data class ActivityRecognitionDto(
    val recordingId: String,
    val activities: List<DetectedActivityDto>,
) {
    companion object
}
