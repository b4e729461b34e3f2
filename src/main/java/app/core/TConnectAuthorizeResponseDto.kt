package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The TConnect user an authorize request logs in (MobileShopSession stores these values; the
 * e-mail address is the TConnect username, as the mticket TConnectHandler stores it).
 */
@Serializable
data class TConnectAuthorizeResponseDto(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("email") val username: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
)
