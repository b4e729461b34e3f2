/*
 * Lists four kinds of login flow, with string keys for passing the chosen kind in a bundle or
 * request.
 */
package de.rendavia.mticket.fragment.login

enum class LoginType {
    LOGIN,
    PURCHASE,
    PURCHASE_CONFIRMATION,
    PASSWORD_CONFIRMATION;

    companion object {
        const val LOGIN_TYPE_BUNDLE_KEY = "LOGIN_TYPE_BUNDLE_KEY"
        const val LOGIN_TYPE_REQUEST_KEY = "LOGIN_TYPE_REQUEST_KEY"
    }
}
