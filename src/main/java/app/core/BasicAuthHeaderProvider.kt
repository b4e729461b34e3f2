/*
 * Finds stored credentials for a protocol, port and host and encodes the first match as Base64 of
 * "username:password"; with no match, both members of the pair are null.
 */
package app.core

import android.util.Base64

class BasicAuthHeaderProvider(private val repository: HtaccessRepository) {

    suspend fun buildAuthHeader(protocol: String, port: Int, host: String): kotlin.Pair<HtaccessEntry?, String?> {
        val htaccess: List<HtaccessEntry> = repository.getByProtocolPortHost(protocol, port, host)

        val credentials: HtaccessEntry? = htaccess.firstOrNull()

        val authBasic: String? =
            credentials?.let {
                val authToken = ("${it.username}:${it.password}").toByteArray()
                // NO_WRAP keeps line breaks out of the encoded value, so it fits in a single
                // header line.
                Base64.encodeToString(authToken, Base64.NO_WRAP)
            }

        return Pair(credentials, authBasic)
    }
}
