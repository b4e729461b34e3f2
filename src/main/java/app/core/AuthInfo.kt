/*
 * Two constants: UseAnonymousHeader has ordinal 0 and NoAuth has ordinal 1.
 */
package app.core

enum class AuthInfo {
    UseAnonymousHeader,
    NoAuth,
}
