package app.core

import kotlinx.serialization.Serializable

/**
 * Body of the token request: the credentials the user signs in with.
 */
@Serializable
data class LoginRequest(val username: String?, val password: String?)
