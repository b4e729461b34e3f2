package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Key-Value Pair used in bulk message
 */
@JsonClass(generateAdapter = true)
internal data class KeyValuePairDto(
    val timestamp: Instant,
    val key: String,
    val value: String,
)
