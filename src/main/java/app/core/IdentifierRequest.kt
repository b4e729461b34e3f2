/*
 * A mutable holder of a product request by identifier, with start, via and destination locations,
 * tariff zones, quantity, price and currency; each getter of ActionResult2 returns the matching
 * field directly.
 */
package app.core

import java.math.BigDecimal
import java.util.Date

class IdentifierRequest : ActionResult2 {
    @JvmField var identifier: String? = null
    @JvmField var validityBegin: Date? = null
    @JvmField var startLocation: TicketLocation? = null
    /**
     * Lists start empty rather than null, and quantity starts at 0 until it is set.
     */
    @JvmField var viaLocations: List<TicketLocation> = emptyList()
    @JvmField var destination: TicketLocation? = null
    @JvmField var zones: List<String> = emptyList()
    @JvmField var quantity: Int = 0
    @JvmField var price: BigDecimal? = null
    @JvmField var currency: String? = null

    override fun getIdentifier(): String? = identifier
    override fun getQuantity(): Int = quantity
    override fun getValidityBegin(): Date? = validityBegin
    override fun getTariffZones(): List<String> = zones
    override fun getStartLocation(): TicketLocation? = startLocation
    override fun getViaLocations(): List<TicketLocation> = viaLocations
    override fun getDestLocation(): TicketLocation? = destination
    override fun getPriceAmount(): BigDecimal? = price
    override fun getCurrency(): String? = currency
}
