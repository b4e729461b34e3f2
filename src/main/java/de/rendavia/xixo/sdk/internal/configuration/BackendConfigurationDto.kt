package de.rendavia.xixo.sdk.internal.configuration

import eos.BackendSource
import eos.Json
import eos.JsonClass

/**
 * The wire key "source" maps to backendConfiguration, and both fields are required when parsing.
 */
@JsonClass(generateAdapter = true)
internal data class BackendConfigurationDto(
    @Json(name = "name") val name: String,
    @Json(name = "source") val backendConfiguration: Map<String, BackendSource>
)
