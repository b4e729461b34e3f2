package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The credentials element of a LoginRequestDto.
 */
@Serializable
data class AuthCredentialsDto(val username: String, val password: String) {
    object Serializer : KSerializer<AuthCredentialsDto> by serializer()
}
