package app.core

/**
 * What a token request does with the stored tokens: keep them (they only need a refresh), fetch
 * new ones, or switch between the signed-in user and the app user.
 */
internal enum class TokenAction(
    val haveValidTokens: Boolean,
    val userAuthenticated: Boolean,
    val syncNeeded: Boolean,
) {
    GET_APPUSER(false, false, false),
    KEEP_APPUSER(true, false, false),
    KEEP_USER(true, true, false),
    SWITCH_TO_USER(false, true, true),
    SWITCH_TO_APPUSER(false, false, true),
}
