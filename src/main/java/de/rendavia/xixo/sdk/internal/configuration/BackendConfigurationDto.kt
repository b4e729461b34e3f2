/*
 * Holds a named backend setup read from JSON, whose "source" object maps string keys to
 * BackendSource values.
 */
package de.rendavia.xixo.sdk.internal.configuration

import eos.BackendSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BackendConfigurationDto(
    @Json(name = "name") val name: String,
    @Json(name = "source") val backendConfiguration: Map<String, BackendSource>
)
