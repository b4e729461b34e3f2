package app.core

import kotlin.jvm.functions.Function1

/**
 * True only for tokens equal to the captured ones.
 */
internal class SameTokenPredicate(private val tokens: AuthTokens) : Function1<AuthTokens, Boolean> {
    override fun invoke(it: AuthTokens): Boolean = it == tokens
}
