/*
 * A password's strength out of maxStrength, with the rules used to judge it.
 */
package app.core

data class PasswordStrength(val strength: Int, val maxStrength: Int, val predicates: List<PasswordPredicate>)
