package app.core

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The price of an optimized trip: an amount in the given currency.
 */
@Serializable
@SerialName("de.rendavia.mobileapi.model.cibo.optimize.TripPrice")
data class TripPrice(
    @Serializable(with = BigDecimalSerializer::class) val amount: BigDecimal,
    val currency: String,
) {
    object TripPriceSerializer : KSerializer<TripPrice> by TripPrice.serializer()
}
