/*
 * Holds an error code and a message, either of which may be null.
 */
package de.rendavia.xixo.sdk.internal.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ErrorDto(val errorCode: String?, val message: String?)
