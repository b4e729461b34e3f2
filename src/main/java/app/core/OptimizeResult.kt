/*
 * Result of a journey optimization: a nullable list of possibly null journeys and an optional
 * date, each null when absent from the input.
 */
package app.core

import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class OptimizeResult(
    val journeys: List<@Serializable(with = OptimizeJourney.OptimizeJourneySerializer::class) OptimizeJourney?>? = null,
    @Serializable(with = LocalDateSerializer3::class)
    val date: LocalDate? = null,
)
