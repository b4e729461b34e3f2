package app.core

/**
 * The shop's login and logout endpoints (see LoginRequestHandlerImpl).
 */
interface LoginRequestHandler {

    suspend fun login(loginRequest: LoginRequestDto): EndpointResult.AuthorizationEndpointResult<LoginResponseDto>

    suspend fun logout(): EndpointResult.EmptyResponse
}
