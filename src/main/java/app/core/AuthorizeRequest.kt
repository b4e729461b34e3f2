package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of a TConnect authorize request: the login server and the request code its done URI carried.
 */
@Serializable
class AuthorizeRequest(
    @SerialName("server_id") val serverId: String?,
    @SerialName("request_code") val requestCode: String?,
)
