package app.core

/** The OAuth client this app logs in as, and where the login redirects back to. */
data class AuthConfiguration(
    val clientId: String,
    val redirectUri: String,
)
