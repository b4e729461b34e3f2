package de.rendavia.mobility.journeyoptions.common.eos

import eos.JsonClass

/**
 * Only subtitle may be null.
 */
@JsonClass(generateAdapter = true)
internal data class ChoiceDto(
    val key: String,
    val headline: String,
    val subtitle: String?,
)
