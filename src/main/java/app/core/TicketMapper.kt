package app.core

import java.time.Duration
import java.time.Instant

/**
 * Makes the ticket screen's ticket of a shop ticket (TicketFlowCombiner): its product, its validity
 * (with the shop's text of it as details) and purchase time, and the barcode of its payload, secured
 * by the payload's key.
 */
internal object TicketMapper {
    fun createTicket(
        internalTicketId: String,
        providerTicketId: String,
        title: String,
        details: String,
        validFrom: Instant,
        validUntil: Instant,
        issuedAt: Instant,
        ticketInfoBytes: BarcodeSource,
        toolbarActions: TopBarConfig?,
    ): NativeTicket {
        // a payload without a dynamic barcode (no secure ticketing or no barcode content) shows none
        val barcode = ticketInfoBytes as? BarcodeSource.DynamicBarcode
        return NativeTicket(internalTicketId, providerTicketId, null, null, title, null, details, null, null, validFrom, validUntil,
            null, issuedAt, Duration.ZERO, null, barcode?.securityProviderKey ?: TicketKey.Default, barcode?.aztecCode, null, null,
            null, null, toolbarActions, false, 0)
    }
}
