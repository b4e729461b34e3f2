package app.core

import android.util.Base64
import java.time.Duration
import java.time.Instant

/**
 * Makes the ticket screen's ticket of a shop ticket (TicketFlowCombiner): its product, its validity
 * (with the shop's text of it as details) and purchase time, and the barcode of its payload, secured
 * by the payload's key; a payload without a dynamic barcode (no secure ticketing or no barcode content)
 * shows the code image of the ticket's template (Base64).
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
        barcodeImage: String?,
        toolbarActions: TopBarConfig?,
    ): NativeTicket {
        val barcode = ticketInfoBytes as? BarcodeSource.DynamicBarcode
        val aztecCode = barcode?.aztecCode ?: AztecCode.Image(Base64.decode(barcodeImage, Base64.DEFAULT))
        return NativeTicket(internalTicketId, providerTicketId, null, null, title, null, details, null, null, validFrom, validUntil,
            null, issuedAt, Duration.ZERO, null, barcode?.securityProviderKey ?: TicketKey.Default, aztecCode, null, null,
            null, null, toolbarActions, false, 0)
    }
}
