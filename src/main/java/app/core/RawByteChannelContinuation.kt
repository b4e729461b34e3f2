package app.core

/**
 * Builds a ResponseResult from values read off the response before returning.
 */
internal suspend fun RawByteRequestHandlerImpl.getAsByteReadChannel(): EndpointResult.ResponseResult<Any?> {
    // Always fails before any response is obtained.
    val response: j44 = throw NullPointerException()
    val body = m44.a(response)
    val http = response.g().a
    // We return a byte read channel which leaves responsibility for full content reading to the user.
    return EndpointResult.ResponseResult(http, body)
}
