package app.core

/** Result of checking the entered user before login. */
enum class LoginState {
    UNSUPPORTED_VERSION,
    VALID_USER,
    NEW_USER,
    INVALID_USER,
    LOCKED_USER,
}
