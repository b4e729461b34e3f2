/*
 * Price value holding an amount and a currency, with a Moshi-generated adapter.
 */
package de.rendavia.xixo.sdk.bestprice.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceDto(
    val amount: Double,
    val currency: String,
)
