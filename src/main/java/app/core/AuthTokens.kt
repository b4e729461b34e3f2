package app.core

import kotlinx.serialization.Serializable

/**
 * The stored tokens of the signed-in account (or of the app user, which has no account uid) and
 * the username it was signed in with.
 */
@Serializable
data class AuthTokens(
    val accountUid: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val externalAccessToken: String? = null,
    val label: String? = null,
) {
    fun getUserId(): String? = accountUid

    fun getUsername(): String? = label

    fun withUsername(username: String?): AuthTokens = copy(label = username)

    fun isAppUser(): Boolean = accountUid == null

    fun isSameSession(other: AuthTokens?): Boolean = other != null && accountUid == other.accountUid
}
