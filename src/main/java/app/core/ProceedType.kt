/*
 * Four constants that name the kind of step a flow proceeds with.
 */
package app.core

enum class ProceedType {
    REGISTERED_PURCHASE,
    LOGIN,
    LOGIN_CONNECT,
    CHANGE_USER
}
