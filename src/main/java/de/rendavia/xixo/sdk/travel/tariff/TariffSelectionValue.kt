/*
 * Closed set of typed tariff option values: an Int, a Boolean, a String or a list of Traveller,
 * each wrapped in its own one-field subclass.
 */
package de.rendavia.xixo.sdk.travel.tariff

import com.squareup.moshi.JsonClass

sealed class TariffSelectionValue {
    @JsonClass(generateAdapter = true)
    data class IntValue(val value: Int) : TariffSelectionValue()

    @JsonClass(generateAdapter = true)
    data class BooleanValue(val value: Boolean) : TariffSelectionValue()

    @JsonClass(generateAdapter = true)
    data class StringValue(val value: String) : TariffSelectionValue()

    @JsonClass(generateAdapter = true)
    data class TravellerListValue(val travellerList: List<Traveller>) : TariffSelectionValue()
}
