/*
 * Carries one best-price journey: a required list of trips and a version, plus optional metadata
 * and tariff selection.
 */
package de.rendavia.xixo.sdk.bestprice.api

import de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BestPriceJourneyDto(
    val trips: List<BestPriceTripDto>,
    val journeyMetadata: BestPriceTicketInfoDto?,
    val tariffSelection: TariffSelectionDto?,
    val version: Int
)
