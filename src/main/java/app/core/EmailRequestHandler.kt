package app.core

import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Sends customer e-mail requests without authentication.
 */
class EmailRequestHandler(private val client: ApiClient2) : EmailHandler {

    /**
     * Posts the confirmation e-mail request and returns the response status code.
     */
    override suspend fun sendConfirmationEmail(
        email: ConfirmationEmail?
    ): EndpointResult.EmptyResponse {
        val response = client.httpClient.post(CustomerResource.ResendEmail(0)) {
            // The NoAuth attribute marks this request to be sent without authentication.
            attributes.put(AuthInfoKeys.authInfoStore, AuthInfo.NoAuth)
            contentType(ContentType.Application.Json)
            setBody(email)
        }
        // Only the numeric status is returned, and the response body is not read.
        return EndpointResult.EmptyResponse(response.status.value)
    }
}
