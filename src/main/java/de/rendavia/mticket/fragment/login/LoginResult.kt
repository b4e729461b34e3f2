/*
 * Defines the two login outcomes and the string keys under which a login result is requested and
 * bundled.
 */
package de.rendavia.mticket.fragment.login

internal enum class LoginResult {
    LOGIN_SUCCESS, LOGIN_UNREGISTERED;

    companion object {
        const val LOGIN_RESULT_REQUEST_KEY = "LOGIN_RESULT_REQUEST_KEY"
        const val LOGIN_RESULT_BUNDLE_KEY = "LOGIN_RESULT_BUNDLE_KEY"
    }
}
