/*
 * Wraps a map from String keys to TariffSelectionValue entries for a tariff selection.
 */
package de.rendavia.xixo.sdk.travel.tariff

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffSelection(val optionValues: Map<String, TariffSelectionValue>)
