/*
 * Outer JSON object holding a single required tariff selection.
 */
package de.rendavia.xixo.sdk.internal.travel.tariff

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TariffSelectionWrapperDto(

    val tariffSelection: TariffSelectionDto
)
