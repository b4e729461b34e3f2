package de.rendavia.xixo.sdk.internal.xixo.backend.dto

import com.squareup.moshi.JsonClass

/**
 * Message for uploading a bulk of key value pairs with timestamps and the origin of messages
 */
@JsonClass(generateAdapter = true)
internal data class KeyValueUploadDto(
    val originId: String,
    val pairs: List<KeyValuePairDto>,
    val originType: String = "SMARTPHONE",
)
