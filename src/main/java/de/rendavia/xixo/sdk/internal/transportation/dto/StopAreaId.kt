/*
 * Two-part stop area key; data class equality compares both parts.
 */
package de.rendavia.xixo.sdk.internal.transportation.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StopAreaId(
    val importId: String,
    val externalId: String,
)
