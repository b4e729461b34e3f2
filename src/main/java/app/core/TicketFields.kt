package app.core

import java.math.BigDecimal
import java.util.Date

/**
 * The fields a mapped ticket takes from the cart product it was bought with.
 */
abstract class TicketFields {
    var validFrom: Date? = null
    var price: BigDecimal? = null
    var currency: String? = null
    var zones: List<*>? = null
    var type: Int = 0
    var departure: LocationReader? = null
    var vias: List<LocationReader>? = null
    var destination: LocationReader? = null
}
