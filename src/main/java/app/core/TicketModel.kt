package app.core

import java.util.Date

/**
 * A stored ticket with the tariff and comfort level of its product.
 */
class TicketModel : TicketFields(), CommonTicketFields {
    override var title: String? = null
    override var purchaseId: String? = null
    override var validUntil: Date? = null
    override var description: String? = null
    var tariffLevel: String? = null
    var comfortLevel: String? = null
}
