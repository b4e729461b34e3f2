package app.core

import java.util.Date

/**
 * The fields a mapped ticket takes from the stored ticket itself.
 */
interface CommonTicketFields {
    var title: String?
    var purchaseId: String?
    var validUntil: Date?
    var description: String?
}
