/*
 * Deletes the given favorite through the view model's favorite repository.
 */
package app.core

class RemoveFavoriteContinuation(
    private val viewModel: FavoriteListViewModel,
    private val favorite: BaseFavorite
) {
    suspend fun execute() {
        viewModel.favoriteRepository.delete(favorite)
    }
}
