package app.core

/**
 * Sends the customer e-mail requests.
 */
interface EmailHandler {
    suspend fun sendConfirmationEmail(email: ConfirmationEmail?): EndpointResult.EmptyResponse
}
