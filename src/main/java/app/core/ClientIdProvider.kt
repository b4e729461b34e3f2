/*
 * Runs the blocking client auth request on the IO dispatcher and returns its access token, which
 * may be null.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientIdProvider(private val context: Context) {
    suspend fun fetch(connectClientId: String): String? = withContext(Dispatchers.IO) {
        ClientAuthRequest(context, connectClientId).executeWithName("CiboAuthProvider-AuthRequest").accessToken
    }
}
