/*
 * Holds a journey's optional summary, its bead-chain items and its map polylines together.
 */
package app.core

data class ProcessedJourney(
    val summary: JourneySummary?,
    val items: List<BeadChainItem>,
    val mapPoints: List<JourneyPolyline>
)
