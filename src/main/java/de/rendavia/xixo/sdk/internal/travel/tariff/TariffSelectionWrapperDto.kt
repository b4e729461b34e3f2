package de.rendavia.xixo.sdk.internal.travel.tariff

import eos.wa

/**
 * The single field is required, so a missing or null key fails parsing.
 */
@wa(generateAdapter = true)
internal data class TariffSelectionWrapperDto(

    val tariffSelection: TariffSelectionDto
)
