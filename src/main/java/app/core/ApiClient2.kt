package app.core

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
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
                when (request.attributes.getOrNull(AuthInfoKeys.authInfoStore)) {
                    AuthInfo.NoAuth -> Unit
                    AuthInfo.UseAnonymousHeader -> request.header("X-TICKeos-Anonymous", "1")
                    null -> when (session?.authType) {
                        AuthType.TCONNECT -> request.header(HttpHeaders.Authorization, "Bearer " + session.tconnectAccessToken)
                        AuthType.AUTHORIZATION -> session.storedAuthorizations.forEach {
                            it.toHeader()?.let { header -> request.header(header.name, header.toHeaderValue()) }
                        }
                        AuthType.ANONYMOUS -> request.header("X-TICKeos-Anonymous", "1")
                        else -> Unit
                    }
                }
            }
        })
    }
}
