/*
 * Top-level document: a version number, required sections, and optional constraint and information
 * lists.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class JourneyOptionsDocumentDto(
    val version: Int,
    val sections: List<SectionDto>,
    val constraints: List<ConstraintDto>?,
    val information: List<InformationDto>?,
)
