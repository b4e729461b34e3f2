/*
 * A password rule shown as a label, either plain or with a flag saying whether the password meets
 * it.
 */
package app.core

sealed class PasswordPredicate {
    abstract val label: Spannable2

    data class PasswordPredicateSimple(override val label: Spannable2) : PasswordPredicate()

    data class PasswordPredicateWithIcon(override val label: Spannable2, val isFulfilled: Boolean) : PasswordPredicate()
}
