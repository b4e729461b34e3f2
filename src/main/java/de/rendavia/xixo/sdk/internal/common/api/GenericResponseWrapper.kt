/*
 * Wraps a payload of any type under a single required, non-null data field.
 */
package de.rendavia.xixo.sdk.internal.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GenericResponseWrapper<DATA>(val data: DATA)
