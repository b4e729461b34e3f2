/*
 * Data class pairing a ticket string and a Price with a nested order record that keeps createdUtc
 * as text.
 */
package app.core

data class Ticket4(
    val ticket: String,
    val transaction: Price,
    val order: Order,
) {
    data class Order(val createdUtc: String)
}
