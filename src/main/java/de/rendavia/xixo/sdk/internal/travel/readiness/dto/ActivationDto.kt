/*
 * Holds a user's activation record for a device; it is read and written as JSON by
 * ActivationDtoJsonAdapter, and every field is required.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.dto

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
internal data class ActivationDto (
    val userId: String,
    val from: Instant,
    val to: Instant,
    val timestamp: Instant,
    val deviceId: String,
    val state: String,
    val userAgent: String,
    val version: Int
)
