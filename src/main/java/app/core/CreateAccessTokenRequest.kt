package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of a TConnect create-access-token request: the connect client id of the active backend.
 */
@Serializable
class CreateAccessTokenRequest(
    @SerialName("client_id") val clientId: String?,
)
