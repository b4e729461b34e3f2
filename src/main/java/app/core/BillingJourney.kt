/*
 * One priced journey of a billing, with its departure time and its stop names in travel order.
 */
package app.core

import java.time.Instant

data class BillingJourney(
    val id: String,
    val date: Instant,
    val price: Price,
    val priceBeforeRebate: Price?,
    val priceExtended: Price?,
    val locations: List<String>,
)
