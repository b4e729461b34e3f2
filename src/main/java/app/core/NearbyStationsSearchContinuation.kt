/*
 * Looks up stops for the query text by handing it straight to the public transport service's name
 * search.
 */
package app.core

internal class NearbyStationsSearchContinuation(
    private val publicTransportService: PublicTransportServiceImpl
) {
    suspend operator fun invoke(query: String): List<Location> {
        return publicTransportService.searchStopsByName(query)
    }
}
