/*
 * Result states: a failure with its Throwable, a count of removed products, or a text message.
 */
package app.core

sealed class SummaryState {
    data class Failure(val error: Throwable) : SummaryState()
    data class ProductsRemoved(val count: Int) : SummaryState()
    data class Message(val message: String) : SummaryState()
}
