/*
 * Holds exactly one ErrorDto under a required, non-null error field.
 */
package de.rendavia.xixo.sdk.internal.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ResponseErrorDto(val error: ErrorDto)
