/*
 * Backs a product screen by loading credit info, a product, a personal top seller and favorites
 * from four repositories, and exposes each result as LiveData. Every load sets the shared loading
 * flag to true, clears it in a finally block and posts any failure to error, so observers watch
 * one loading stream and one error stream for all requests. Credit info is pulled rather than
 * launched: loadCreditInfo emits into trigger, and the mapped flow runs only while creditInfoList
 * is observed. The other loaders start coroutines in viewModelScope, so their work is cancelled
 * when the view model is cleared.
 */
package de.rendavia.mticket.buyticket.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.rendavia.mticket.buyticket.credit.CreditRepository
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepository
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository
import de.rendavia.mticket.model.SummaryResult
import de.rendavia.mticket.model.cartprice.CartProduct
import de.rendavia.mticket.model.credit.CreditInfo
import de.rendavia.mticket.model.product.BaseFavorite
import de.rendavia.mticket.model.product.BasePersonalTopSeller
import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.ProductIdentifier
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class ProductViewModel(
    private val creditRepository: CreditRepository,
    private val productRepository: ProductRepository,
    private val topSellerRepository: TopSellerRepository,
    private val favoriteRepository: FavoriteRepository
) : ViewModel() {

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _product = MutableLiveData<BaseProduct>()
    val product: LiveData<BaseProduct> = _product

    private val _topSeller = MutableLiveData<BasePersonalTopSeller>()
    val topSeller: LiveData<BasePersonalTopSeller> = _topSeller

    private val _baseFavorite = MutableLiveData<BaseFavorite>()
    val baseFavorite: LiveData<BaseFavorite> = _baseFavorite

    private val _baseFavoriteById = MutableLiveData<BaseFavorite>()
    val baseFavoriteById: LiveData<BaseFavorite> get() = _baseFavoriteById

    /**
     * A replay of 1 keeps the emission made in init. When creditInfoList gets its first observer,
     * the collector still receives that emission and the first load runs.
     */
    private val trigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * This runs before _creditInfoList is initialized, which works because it touches only
     * trigger, declared above.
     */
    init {
        loadCreditInfo()
    }

    private val _creditInfoList: Flow<List<CreditInfo>> = trigger
        .mapLatest {
            _loading.postValue(true)
            try {
                creditRepository.loadCreditInfo()
            } catch (cause: Throwable) {
                // Rethrows if the coroutine was cancelled, so a load replaced by mapLatest is not
                // reported as an error and does not emit an empty list.
                currentCoroutineContext().ensureActive()
                _error.postValue(cause)
                // On failure, creditInfoList updates to an empty list instead of keeping the
                // previous result.
                emptyList()
            } finally {
                _loading.postValue(false)
            }
        }

    val creditInfoList = _creditInfoList.asLiveData()

    fun getFavoriteById(favoriteId: Long) {
        viewModelScope.launch {
            _loading.value = true
            try {
                _baseFavoriteById.value = favoriteRepository.loadFavorite(favoriteId)
            } catch (cause: Throwable) {
                _error.postValue(cause)
            } finally {
                _loading.value = false
            }
        }
    }

    fun getTopSellerById(id: Long) {
        viewModelScope.launch {
            _loading.value = true
            try {
                _topSeller.value = topSellerRepository.getPersonalTopSellerById(id)
            } catch (cause: Throwable) {
                _error.postValue(cause)
            } finally {
                _loading.value = false
            }
        }
    }

    fun loadCreditInfo() {
        trigger.tryEmit(Unit)
    }

    fun loadProductByIdentifier(identifier: ProductIdentifier) {
        viewModelScope.launch {
            _loading.value = true
            try {
                _product.value = productRepository.getProductByIdentifier(identifier)
            } catch (cause: Throwable) {
                _error.postValue(cause)
            } finally {
                _loading.value = false
            }
        }
    }

    fun updateFavorite(favorite: BaseFavorite, summaryResult: SummaryResult, cartProduct: CartProduct) {
        viewModelScope.launch {
            _loading.value = true
            try {
                favoriteRepository.updateFavorite(favorite, summaryResult, cartProduct)
                // Set only after the repository call returns without throwing, and it publishes
                // the favorite that was passed in, not a reloaded copy.
                _baseFavorite.value = favorite
            } catch (cause: Throwable) {
                _error.postValue(cause)
            } finally {
                _loading.value = false
            }
        }
    }
}
