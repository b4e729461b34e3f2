/*
 * Pairs a constraint type with two required lists of constraint elements, left and right.
 */
package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConstraintDto(
    val type: ConstraintType,
    val left: List<ConstraintElement>,
    val right: List<ConstraintElement>,
)
