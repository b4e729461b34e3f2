/*
 * Holds the signed-in account's session, backed by a ticket store and shared preferences.
 * Construction starts two coroutines in the given scope: one loads the saved username on the IO
 * context, and the other mirrors each ticket's account uid and label into LiveData. Login and
 * password reset call the account APIs on the compute context, and login stores a ticket before it
 * persists the username.
 */
package app.core

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ClassRetained2
class LoginManagerImpl(private val scope: CoroutineScope,
                       private val authManager: TicketStore2,
                       private val preferences: SharedPreferences,
                       private val accountApi: AccountApi,
                       private val accountManagementApi: AccountManagementApi,
                       @IoContext private val ioContext: CoroutineContext,
                       @RetainedMarker private val computeContext: CoroutineContext) : SessionRepository {

    private companion object {

        const val KEY_USERNAME = "w2cm4m7amTXzHvrs"
    }

    private val userIdState = MutableLiveData<String>()

    private val displayNameState = MutableLiveData<String>()

    private val usernameState = MutableLiveData<String>()

    private val userIdFlow = userIdState.asFlow()

    init {
        // Until this read finishes, the username LiveData holds no value, so early observers see
        // nothing rather than the stored name.
        scope.launch(Dispatchers.Main) {
            val username = withContext(ioContext) {
                preferences.getString(KEY_USERNAME, null)
            }

            usernameState.postValue(username)
        }

        // Runs for the life of the scope; when the ticket data is null, both the user id and the
        // display name are posted as null.
        scope.launch(Dispatchers.Main) {
            authManager.ticketFlow.collect {
                val tickets = it.data
                userIdState.postValue(tickets?.accountUid)
                displayNameState.postValue(tickets?.label)
            }
        }
    }

    override fun getToken(): String? = authManager.getToken()

    override suspend fun clearSession() = authManager.clearTickets()

    override suspend fun resetPassword(username: String?) {
        withContext(computeContext) {
            accountManagementApi.resetPassword(PasswordResetRequest(username))
        }
    }

    /**
     * Fire-and-forget: this returns before the tickets are cleared, unlike clearSession, which
     * suspends until the store call returns.
     */
    override fun logout() {
        scope.launch {
            authManager.clearTickets()
        }
    }

    override val displayNameLiveData: MutableLiveData<String>
        get() = displayNameState

    override val displayName: String?
        get() = displayNameState.value

    override val userIdLiveData: MutableLiveData<String>
        get() = userIdState

    /**
     * Depends only on the token, not on the user id LiveData, which is updated by posting and may
     * lag behind.
     */
    override val isLoggedIn: Boolean
        get() = getToken() != null

    override fun getUserIdFlow() = userIdFlow

    /**
     * The instance lock keeps a preference write and its matching post together when several
     * threads save at once.
     */
    @Synchronized
    override fun saveUsername(username: String?) {
        preferences.edit()
            .putString(KEY_USERNAME, username)
            .apply()
        // login saves it on its worker context: setValue would throw off the main thread
        usernameState.postValue(username)
    }

    override fun getUsernameLiveData() = usernameState

    override suspend fun notifyUsernameChanged(username: String?) {
        authManager.updateLabel(username)
        saveUsername(username)
    }

    /**
     * A missing uid or token makes requireNotNull throw IllegalArgumentException, so no ticket is
     * stored and the saved username stays unchanged.
     */
    override suspend fun login(username: String?, password: String?) {
        withContext(computeContext) {
            val accountCredentials = accountApi.requestToken(LoginRequest(username, password))

            requireNotNull(accountCredentials.accountUid) {
                "Incomplete response: uid is missing"
            }

            requireNotNull(accountCredentials.accessToken) {
                "Incomplete response: ssoToken is missing"
            }
            requireNotNull(accountCredentials.refreshToken) {
                "Incomplete response: ssoToken is missing"
            }

            authManager.addTicket(accountCredentials.withExternalAccessToken(username))
            saveUsername(username)
        }
    }
}
