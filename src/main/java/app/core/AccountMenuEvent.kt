/*
 * Closed set of two singleton account menu events, Customer and Login.
 */
package app.core

sealed class AccountMenuEvent {
    object Customer : AccountMenuEvent()

    object Login : AccountMenuEvent()
}
