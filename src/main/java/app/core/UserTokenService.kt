/*
 * Obtains a new access token from the last one, which may be null; suspends while it does so.
 */
package app.core

interface UserTokenService {
    suspend fun refresh(lastAccessToken: String?): String
}
