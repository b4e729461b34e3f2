package app.core

/**
 * Selects the security provider that secures a ticket's barcode.
 */
sealed class TicketKey {
    object Default : TicketKey()

    data class Counted(val moticsId: Int) : TicketKey()

    object Nop : TicketKey()
}
