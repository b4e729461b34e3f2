package app.core;

/**
 * The error codes of an OAuth 2.0 authorization error response (RFC 6749, 4.1.2.1); error is the
 * raw value of the redirect's "error" parameter.
 */
public enum AuthErrorCode {
    INVALID_REQUEST("invalid_request"),
    UNAUTHORIZED_CLIENT("unauthorized_client"),
    ACCESS_DENIED("access_denied"),
    UNSUPPORTED_RESPONSE_TYPE("unsupported_response_type"),
    INVALID_SCOPE("invalid_scope"),
    SERVER_ERROR("server_error"),
    TEMPORARILY_UNAVAILABLE("temporarily_unavailable");

    public final String error;

    AuthErrorCode(String error) {
        this.error = error;
    }
}
