/*
 * One Moshi-serialized entry of a transmission chain, where originType falls back to "SMARTPHONE"
 * when not supplied.
 */
package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
internal data class TransmissionChainItem(
    val originId: String,
    val timestamp: Instant,
    val originType: String = "SMARTPHONE",
)
