/*
 * One journey's id, departure and arrival instants, start and end names, and date.
 */
package app.core

import java.time.Instant
import java.time.LocalDate

data class Journey(
    val id: String,
    val departure: Instant,
    val arrival: Instant,
    val startName: String,
    val endName: String,
    val date: LocalDate,
)
