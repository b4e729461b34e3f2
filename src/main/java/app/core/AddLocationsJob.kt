/*
 * Holds a list of locations and adds all of them through the view model's location repository.
 */
package app.core

class AddLocationsJob(
    private val viewModel: BuyTicketViewModel,
    private val locations: List<LocationModel>
) {
    suspend fun addLocations() {
        viewModel.locationRepository.addLocations(locations)
    }
}
