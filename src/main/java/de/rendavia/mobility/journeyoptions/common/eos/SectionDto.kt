/*
 * Groups a headline with its option elements; marked for a generated Moshi adapter.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionDto(
    val headline: String,
    val elements: List<OptionElementDto>
)
