/*
 * The token decisions, each fixing whether valid tokens exist, whether a user is signed in and
 * whether a sync is needed.
 */
package app.core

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
