/*
 * Wraps one account identifier string; equality and hashing compare it alone.
 */
package app.core

data class AccountInfo(val accountIdentifier: String)
