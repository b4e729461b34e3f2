package de.rendavia.mobility.auth.oauth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a token endpoint error response.
 */
@Serializable
class AccessTokenErrorResponse(
    val error: AccessTokenError,
    @SerialName("error_description") val errorDescription: String? = null,
    @SerialName("error_uri") val errorUri: String? = null,
)
