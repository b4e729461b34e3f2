/*
 * Mutable holder for the parts of a ticket request, exposed read-only through the TicketTexts
 * getters. The string, date, location and price fields start as null and quantity starts at 0. The
 * via locations and zones start as empty lists that are never null.
 */
package app.core

import java.math.BigDecimal
import java.util.Date

class ProductRequest : TicketTexts {
    @JvmField var productOwner: String? = null
    @JvmField var productName: String? = null
    @JvmField var tariffLevel: String? = null
    @JvmField var comfortLevel: String? = null
    @JvmField var customerType: String? = null
    @JvmField var validityBegin: Date? = null
    @JvmField var startLocation: TicketLocation? = null
    /**
     * The list object never changes: callers add to it in place, and getViaLocations returns this
     * same list.
     */
    @JvmField val viaLocations: MutableList<TicketLocation> = ArrayList()
    @JvmField var destination: TicketLocation? = null
    /**
     * Like viaLocations, this one list is filled in place and returned by getTariffZones.
     */
    @JvmField val zones: MutableList<String> = ArrayList()
    @JvmField var quantity: Int = 0
    @JvmField var price: BigDecimal? = null
    @JvmField var currency: String? = null

    override fun getValidFrom(): String? = productOwner
    override fun getSubtitle(): String? = productName
    override fun getPrice(): String? = tariffLevel
    override fun getTitle(): String? = comfortLevel
    override fun getValidUntil(): String? = customerType
    override fun getQuantity(): Int = quantity
    override fun getValidityBegin(): Date? = validityBegin
    override fun getTariffZones(): List<String> = zones
    override fun getStartLocation(): TicketLocation? = startLocation
    override fun getViaLocations(): List<TicketLocation> = viaLocations
    override fun getDestLocation(): TicketLocation? = destination
    override fun getPriceAmount(): BigDecimal? = price
    override fun getCurrency(): String? = currency
}
