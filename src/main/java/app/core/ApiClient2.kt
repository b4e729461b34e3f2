/*
 * Builds and owns the ktor client for the shop backend and rebuilds it whenever configure is given
 * new network settings. Every request goes first through the auth plugin, which adds credentials
 * from the session lambda, and then through the signature plugin, which dates and signs the
 * request as it is sent. The session lambda is read on each request, so changing it takes effect
 * without rebuilding the client.
 */
package app.core

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import de.rendavia.mticket.crypto.HashAlgorithms
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.encodedPath
import io.ktor.http.formUrlEncode
import io.ktor.serialization.kotlinx.json.json
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json

class ApiClient2(
    configuration: NetworkConfig,
    private val engine: HttpClientEngine,
    private val json: Json,
) {
    var configuration: NetworkConfig = configuration
        private set

    var httpClient: HttpClient = createClient(configuration)
        private set

    /** The shop session whose credentials a request carries unless its AuthInfo says otherwise. */
    var session: (() -> MobileShopSession)? = null

    /**
     * The new client is built from the new settings before the old one is closed. httpClient
     * therefore always refers to a client that has not been closed.
     */
    fun configure(configuration: NetworkConfig) {
        val oldClient = httpClient
        this.configuration = configuration
        httpClient = createClient(configuration)
        oldClient.close()
    }

    private fun createClient(config: NetworkConfig): HttpClient = HttpClient(engine) {
        install(Resources)
        install(ContentNegotiation) {
            json(json)
        }
        // Each request defaults to HTTPS on the configured host and port and carries the user
        // agent and the device identifier header.
        defaultRequest {
            url {
                protocol = URLProtocol.HTTPS
                host = config.apiHostName
                port = config.apiPortNumber
            }
            header(HttpHeaders.UserAgent, config.userAgent.toString())
            header("Device-Identifier", config.mobileDeviceId)
        }
        // the credentials as SignedRequest adds them: the session's by default, the anonymous header or none by AuthInfo
        install(createClientPlugin("AuthPlugin") {
            onRequest { request, _ ->
                val session = session?.invoke()
                // An AuthInfo attribute set on the request takes precedence. When it is absent,
                // the session's auth type decides. No session, or an auth type other than the
                // three listed, adds no credential header.
                when (request.attributes.getOrNull(AuthInfoKeys.authInfoStore)) {
                    AuthInfo.NoAuth -> Unit
                    AuthInfo.UseAnonymousHeader -> request.header("X-TICKeos-Anonymous", "1")
                    null -> when (session?.authType) {
                        AuthType.TCONNECT -> request.header(HttpHeaders.Authorization, "Bearer " + session.tconnectAccessToken)
                        // Only stored authorizations whose toHeader gives a header are added, each
                        // under its own name.
                        AuthType.AUTHORIZATION -> session.storedAuthorizations.forEach {
                            it.toHeader()?.let { header -> request.header(header.name, header.toHeaderValue()) }
                        }
                        AuthType.ANONYMOUS -> request.header("X-TICKeos-Anonymous", "1")
                        else -> Unit
                    }
                }
            }
        })
        // dated and signed with the backend's api key as SignedRequest signs, over the request as it is sent
        install(createClientPlugin("SignaturePlugin") {
            // This hook runs after the auth plugin's onRequest, so the credential headers it reads
            // are already present.
            on(Send) { request ->
                if (config.mobileShopApiKey.isEmpty()) return@on proceed(request)
                // The date header is written before the signed list is built, because the list
                // reads it back from the headers.
                request.headers["X-Eos-Date"] = DateTimeFormatter.RFC_1123_DATE_TIME
                        .format(Instant.ofEpochMilli(NetworkTimeUtils().currentTime()).atZone(ZoneOffset.UTC))
                // The query is sorted into no particular order here; it is rebuilt from the
                // encoded parameters in the form a=1&b=2, and it is left off entirely when there
                // are none.
                val query = request.url.encodedParameters.build().formUrlEncode()
                // The fields are: the HMAC of the text body, or of an empty string for a body
                // without text; the host; the port, where 0 is replaced by the protocol default,
                // for example 443 for HTTPS; the path, normalized to one leading slash, so that
                // "v1/x" and "/v1/x" both become "/v1/x", with "?query" appended; the date; the
                // content type; and the credential, user agent and SSO headers.
                val signed = listOf(HashAlgorithms.getHmacSha512((request.body as? TextContent)?.text ?: "", config.mobileShopApiKey),
                        request.url.host, (request.url.port.takeIf { it != 0 } ?: request.url.protocol.defaultPort).toString(),
                        "/" + request.url.encodedPath.removePrefix("/") + (if (query.isEmpty()) "" else "?$query"), request.headers["X-Eos-Date"],
                        (request.body as? OutgoingContent)?.contentType?.toString(), request.headers[HttpHeaders.Authorization],
                        request.headers["X-TICKeos-Anonymous"], request.headers["X-EOS-SSO"], request.headers[HttpHeaders.UserAgent])
                // The fields are joined with "|", and a missing field becomes an empty slot, so
                // the field positions stay fixed.
                request.headers["X-Api-Signature"] = HashAlgorithms.getHmacSha512(signed.joinToString("|") { it ?: "" }, config.mobileShopApiKey)
                proceed(request)
            }
        })
    }
}
