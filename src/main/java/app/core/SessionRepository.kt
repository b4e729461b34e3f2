package app.core

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in account: its token, user id and display name, and the last entered username.
 */
interface SessionRepository {
    val displayNameLiveData: LiveData<String>

    val displayName: String?

    val userIdLiveData: LiveData<String>

    val isLoggedIn: Boolean

    fun getToken(): String?

    suspend fun clearSession()

    suspend fun resetPassword(username: String?)

    fun logout()

    fun getUserIdFlow(): Flow<String>

    fun saveUsername(username: String?)

    fun getUsernameLiveData(): LiveData<String>

    suspend fun notifyUsernameChanged(username: String?)

    suspend fun login(username: String?, password: String?)
}
