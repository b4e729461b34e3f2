/*
 * Maps the `error` string of a token error response to a constant. Each @SerialName holds the
 * exact wire value, so renaming a constant does not change the format that is read.
 */
package de.rendavia.mobility.auth.oauth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The error codes of an OAuth 2.0 token error response (RFC 6749, 5.2).
 */
@Serializable
enum class AccessTokenError {
    @SerialName("invalid_request") INVALID_REQUEST,
    @SerialName("invalid_client") INVALID_CLIENT,
    @SerialName("invalid_grant") INVALID_GRANT,
    @SerialName("unauthorized_client") UNAUTHORIZED_CLIENT,
    @SerialName("unsupported_grant_type") UNSUPPORTED_GRANT_TYPE,
    @SerialName("invalid_scope") INVALID_SCOPE,
}
