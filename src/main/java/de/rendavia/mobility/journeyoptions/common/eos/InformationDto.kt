/*
 * Describes one information entry: required text, with an optional headline and icon.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InformationDto(
    val headline: String?,
    val text: String,
    val icon: IconIdentifier?,
)
