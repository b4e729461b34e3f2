package app.core

import java.util.Date

/**
 * A stored ticket titled by the product preset it matches.
 */
class SimpleTicketModel : TicketFields(), CommonTicketFields {
    override var title: String? = null
    override var purchaseId: String? = null
    override var validUntil: Date? = null
    override var description: String? = null
}
