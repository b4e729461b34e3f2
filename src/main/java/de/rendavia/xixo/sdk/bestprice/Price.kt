package de.rendavia.xixo.sdk.bestprice

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Defines an amount of a certain currency.
 *
 * @property amount Amount of the particular currency (e.g. 2.50)
 * @property currency Currency of [amount] as a string
 */
@JsonClass(generateAdapter = true)
data class Price(
    val amount: BigDecimal,
    val currency: String
)
