/*
 * Holds one choice: a required key and headline, and an optional subtitle.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChoiceDto(
    val key: String,
    val headline: String,
    val subtitle: String?,
)
