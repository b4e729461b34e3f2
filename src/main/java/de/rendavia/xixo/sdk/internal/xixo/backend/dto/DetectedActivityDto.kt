/*
 * Pairs an activity type name with an integer confidence; both are required in JSON.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DetectedActivityDto(
    val type: String,
    val confidence: Int,
) {
    companion object
}
