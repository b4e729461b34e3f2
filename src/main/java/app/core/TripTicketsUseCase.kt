/*
 * Suspending source of trip list rows for a trip database id.
 */
package app.core

interface TripTicketsUseCase {
    suspend fun buildTripItems(id: Long): List<TripListItem>
}
