/*
 * Holds a JWT for the signed-in user in a field for blocking callers and in LiveData for
 * observers. A token saved in preferences is restored at start. Logout clears it and records a
 * not-logged-in error, and login requests one if none is held. setToken wakes threads blocked in
 * getToken on the shared lock.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rendavia.mobileapi.exception.NotLoggedInException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.Locale

class JwtTokenManager(
    private val scope: CoroutineScope,
    private val clientId: String,
    private val ciboApi: TicketSource,
    private val preferences: SharedPreferences,
    private val loginManager: SessionRepository,
    private val context: Context
) : TokenManager {

    private val tokenLiveData = MutableLiveData<Resource<String>>()
    /**
     * getToken waits while this is null or Loading.
     */
    @Volatile private var token: Resource<String>? = null
    private val lock = Object()

    private var tokenJob: Job? = null

    init {
        preferences.getString("JwtToken", null)?.let {
            setToken(Resource.Success(it))
        }
        // Drop the token on logout, load one on login if none is present yet.
        scope.launch {
            loginManager.getUserIdFlow().collect { loginToken ->
                if (loginToken == null) {
                    synchronized(lock) {
                        tokenJob?.cancel()
                        token = null
                        preferences.edit().remove("JwtToken").apply()
                        setToken(Resource.error(null, NotLoggedInException()))
                    }
                } else {
                    synchronized(lock) {
                        // A token restored from preferences skips the request here.
                        if (token?.data == null) {
                            loadJwtToken()
                        }
                    }
                }
            }
        }
    }

    override fun getToken(): Resource<String> {
        synchronized(lock) {
            // Each call while logged in starts a new request unless one is already running.
            if (loginManager.isLoggedIn) {
                loadJwtToken()
            }
            // Block until a load has finished.
            while (token == null || token is Resource.Loading) {
                // wait releases the lock so the request coroutine can reach setToken.
                lock.wait()
            }
        }
        return token!!
    }

    override fun getTokenLiveData(): LiveData<Resource<String>> = tokenLiveData

    private fun loadJwtToken() {
        val t = token
        if (t !is Resource.Loading) {
            val v = tokenLiveData.value
            // Loading carries the last known token, so observers keep seeing it during a refresh.
            setToken(Resource.loading(v?.data))
            val locales = context.resources.configuration.locales
            // Takes the first non-null configured locale, else the JVM default.
            val locale = (0 until locales.size()).firstNotNullOfOrNull { locales.get(it) } ?: Locale.getDefault()
            val body = JwtTokenRequestBody(clientId, locale.language)
            tokenJob = scope.launch {
                val result = try {
                    val response = ciboApi.queryTickets(body)
                    preferences.edit().putString("JwtToken", response.token).apply()
                    Resource.Success(response.token)
                } catch (e: Throwable) {
                    Resource.error(v?.data, e)
                }
                // A request cancelled by logout stops here instead of overwriting the
                // not-logged-in error.
                ensureActive()
                setToken(result)
            }
        }
    }

    private fun setToken(t: Resource<String>) {
        synchronized(lock) {
            // postValue reaches observers later on the main thread, while the field changes at
            // once.
            this.tokenLiveData.postValue(t)
            this.token = t
            lock.notifyAll()
        }
    }
}
