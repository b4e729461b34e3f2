package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FavoriteListViewModel(
  private val favoriteRepository: FavoriteRepository,
) : ViewModel() {

  /**
   * Runs in viewModelScope, so it is cancelled if the ViewModel is cleared.
   */
  fun renameFavorite(favorite: BaseFavorite) {
    viewModelScope.launch {
      favoriteRepository.rename(favorite)
    }
  }
}
