package app.core

/**
 * Sends a batch of log messages to the mobile service and reports the HTTP status.
 */
interface LogRequestHandler {
    suspend fun sendMessage(logRequestDto: LogRequestDto?): EndpointResult.EmptyResponse
}
