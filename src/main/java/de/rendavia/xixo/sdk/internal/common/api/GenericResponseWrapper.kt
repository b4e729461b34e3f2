package de.rendavia.xixo.sdk.internal.common.api

import eos.JsonClass

/**
 * The data field is required and must not be JSON null.
 */
@JsonClass(generateAdapter = true)
internal data class GenericResponseWrapper<DATA>(val data: DATA)
