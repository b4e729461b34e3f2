/*
 * Declares the four TConnect backend calls. Listing clients and revoking one by its layout block
 * both return the client list, and authorize uses its own authorization result wrapper.
 */
package app.core

interface TConnectRequestHandler {
    suspend fun getTConnectList(): EndpointResult.ResponseResult<TConnectListResponseDto>

    suspend fun revokeAccess(request: LayoutBlock?): EndpointResult.ResponseResult<TConnectListResponseDto>

    suspend fun authorize(request: AuthorizeRequest?): EndpointResult.AuthorizationEndpointResult<TConnectAuthorizeResponseDto>

    suspend fun createAccessToken(request: CreateAccessTokenRequest?): EndpointResult.ResponseResult<TConnectClientAuthResponseDto>
}
