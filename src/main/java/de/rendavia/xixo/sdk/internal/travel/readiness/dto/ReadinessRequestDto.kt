/*
 * Holds the tariff selections, travel mode and an integer version; the annotation makes Moshi use
 * ReadinessRequestDtoJsonAdapter for it.
 */
package de.rendavia.xixo.sdk.internal.travel.readiness.dto

import de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionDto
import com.squareup.moshi.JsonClass
import eos.TravelMode

@JsonClass(generateAdapter = true)
internal data class ReadinessRequestDto(
    val tariffSelections: TariffSelectionDto,
    val travelMode: TravelMode,
    val version: Int,
)
