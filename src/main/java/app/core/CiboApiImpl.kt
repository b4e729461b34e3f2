/*
 * Implements TicketSource with HTTP calls through the given Ktor client, on paths under a relative
 * "cibo" base. Three GET methods read optimize results, and one POST sends a token request body
 * and returns the token response. Each call deserializes the response body into the method's
 * declared return type.
 */
package app.core

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class CiboApiImpl(
    val client: HttpClient,
) : TicketSource {
    override suspend fun loadAll(): OptimizeResult =
        client.get("$BASE/optimize/current-v2") {
            contentType(ContentType.Application.Json)
        }.body()

    override suspend fun loadByType(reference: Int): List<OptimizeResult> =
        client.get("$BASE/optimize/billed-v2") {
            contentType(ContentType.Application.Json)
            // The reference argument is sent as the query parameter "count".
            parameter("count", reference)
        }.body()

    override suspend fun loadByTypeAndName(reference: Int, name: String): List<OptimizeResult> =
        client.get("$BASE/optimize/billed-v2") {
            contentType(ContentType.Application.Json)
            parameter("count", reference)
            // Same endpoint as loadByType, with "before" added.
            parameter("before", name)
        }.body()

    override suspend fun queryTickets(tokenRequestBody: JwtTokenRequestBody): JwtTokenResponse =
        client.post("$BASE/jwt_token") {
            contentType(ContentType.Application.Json)
            setBody(tokenRequestBody)
        }.body()

    private companion object {
        // Relative prefix with no host, so the full URL comes from the client's configuration.
        const val BASE = "cibo"
    }
}
