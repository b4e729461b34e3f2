/*
 * Rows of the journey list: date dividers, journeys with their times, and the single LoadMore and
 * Placeholder objects. @JvmField gives Java direct access to the fields.
 */
package app.core

import java.time.Instant

sealed class JourneyListItem {

    data class DateDivider(@JvmField val timestamp: Instant) : JourneyListItem()

    data class Journey(
        @JvmField val id: String,
        @JvmField val headline: String,
        @JvmField val subtitle: String?,
        @JvmField val departureTime: Instant,
        @JvmField val arrivalTime: Instant,
    ) : JourneyListItem()

    data object LoadMore : JourneyListItem()

    data object Placeholder : JourneyListItem()
}
