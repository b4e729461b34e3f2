package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The TConnect user an authorize request logs in (MobileShopSession stores these values).
 */
@Serializable
data class TConnectAuthorizeResponseDto(
    @SerialName("access_token") val accessToken: String? = null,
    val username: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
)
