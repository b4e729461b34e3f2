/*
 * Holds the result of saving a favorite for an external product and exposes it to the UI as
 * LiveData. updateFavorite drives the three streams: loading goes true, then the repository call
 * runs, then either baseFavorite or error is set, and loading goes back to false.
 */
package de.rendavia.mticket.buyticket.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository
import de.rendavia.mticket.model.SummaryResult
import de.rendavia.mticket.model.cartprice.CartProduct
import de.rendavia.mticket.model.product.BaseFavorite
import kotlinx.coroutines.launch

class ExternalProductViewModel(private val favoriteRepository: FavoriteRepository) : ViewModel() {

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _baseFavorite = MutableLiveData<BaseFavorite>()
    val baseFavorite: LiveData<BaseFavorite> = _baseFavorite

    fun updateFavorite(favorite: BaseFavorite, summaryResult: SummaryResult, cartProduct: CartProduct) {
        // viewModelScope launches on the main thread, so assigning value directly is allowed here,
        // and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _loading.value = true
            try {
                favoriteRepository.updateFavorite(favorite, summaryResult, cartProduct)
                // The favorite passed in is published only after the repository call returns
                // without throwing.
                _baseFavorite.value = favorite
            } catch (error: Throwable) {
                // postValue hands the error to the main thread later, unlike the direct
                // assignments around it.
                _error.postValue(error)
            } finally {
                // Runs on success, failure and cancellation, so loading never stays true.
                _loading.value = false
            }
        }
    }

}
