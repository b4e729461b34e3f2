/*
 * Suspends while the view model's location repository deletes the location given at construction.
 */
package app.core

/**
 * Deletes the given location.
 */
internal class DeleteLocationContinuation(
    private val viewModel: LocationViewModel,
    private val location: LocationModel
) {
    suspend fun invokeSuspend() {
        viewModel.locationRepository.delete(location)
    }
}
