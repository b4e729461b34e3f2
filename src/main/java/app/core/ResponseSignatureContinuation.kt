/*
 * A Ktor Send interceptor that checks HMAC-SHA512 signatures on successful POST responses, using
 * the plugin's apiKey. It throws ResponseSignatureException when the X-Api-Signature header is
 * missing or does not match.
 */
package app.core

import de.rendavia.mobileservice.core.plugins.ResponseSignatureException
import de.rendavia.mticket.crypto.HashAlgorithms
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.observer.wrapWithContent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod
import io.ktor.utils.io.ByteReadChannel

internal class ResponseSignatureContinuation(
    private val plugin: ResponseSignatureConfig
) : suspend (Send.Sender, HttpRequestBuilder) -> HttpClientCall {
    override suspend operator fun invoke(sender: Send.Sender, request: HttpRequestBuilder): HttpClientCall {
        val call = sender.proceed(request)

        // Only POST calls with a 2xx status are checked; anything else, for example a POST
        // answered with 404, passes through with its body unread.
        if (call.request.method != HttpMethod.Post) {
            return call
        }

        val statusCode = call.response.status.value
        if (statusCode !in 200..299) {
            return call
        }

        // The whole body is read into memory because it is needed both for hashing and for the
        // replayed call.
        val bytes = call.response.readBytes()
        val originResponse = call.response

        val responseSignature = originResponse.headers["X-Api-Signature"]
            ?: throw ResponseSignatureException("Response signature is missing.", 0)

        // Signed text: body signature | X-Eos-Date | Content-Type
        val requestSignature = HashAlgorithms.getHmacSha512(StringUtils.concatToBuilder(HashAlgorithms.getHmacSha512(bytes.decodeToString(), plugin.apiKey), "|").append(originResponse.headers["X-Eos-Date"] ?: "").append("|").append(originResponse.headers["Content-Type"] ?: "application/json").toString(), plugin.apiKey)

        // The expected value hashes the body's HMAC joined with X-Eos-Date, or an empty string if
        // that header is absent, and Content-Type, or application/json if absent.
        if (responseSignature != requestSignature) {
            throw ResponseSignatureException("Response signature is invalid: $responseSignature.")
        }

        // The body was consumed above, so hand on a call that replays it
        return call.wrapWithContent(ByteReadChannel(bytes))
    }
}
