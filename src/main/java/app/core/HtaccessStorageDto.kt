package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One htaccess storage item of the manifest: the credentials' realm, user, location and auth
 * type, and its parameters by identifier.
 */
@Serializable
class HtaccessStorageDto(
    private val realm: String? = null,
    private val user: String? = null,
    private val location: String? = null,
    @SerialName("auth_type") private val authType: String? = null,
    private val parameters: Map<String, String>? = null,
) {
    fun getRealm(): String? = realm
    fun getUser(): String? = user
    fun getLocation(): String? = location
    fun getAuthType(): String? = authType
    fun getParameters(): Map<String, String>? = parameters

    object Serializer : KSerializer<HtaccessStorageDto> by HtaccessStorageDto.serializer()
}
