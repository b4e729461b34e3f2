/*
 * Description, zone ids and price are required; tariff level and product id may be null.
 */
package de.rendavia.xixo.sdk.bestprice.api

import de.rendavia.xixo.sdk.bestprice.Price
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BestPriceTicketInfoDto(
    val description: String,
    val zoneIds: List<String>,
    val tariffLevel: String?,
    val productId: String?,
    val price: Price,
)
