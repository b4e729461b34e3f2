/*
 * Matches tokens equal to the given ones; saveTicket uses it to trigger a fetch.
 */
package app.core

internal class SameTokenPredicate(private val tokens: AuthTokens) : (AuthTokens) -> Boolean {
    override fun invoke(it: AuthTokens): Boolean = it == tokens
}
