/*
 * Ticket states VALID, WARN, FUTURE and INVALID, declared in that order.
 */
package app.core

enum class TicketState {
    VALID,
    WARN,
    FUTURE,
    INVALID,
}
