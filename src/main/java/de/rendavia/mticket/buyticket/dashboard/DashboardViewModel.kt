/*
 * Loads the dashboard's data and exposes each result as LiveData: credit info, personal top
 * sellers, newest tickets, unexpired trips, favorites, and on demand a product list, one ticket
 * and unexpired tickets. The five dashboard sections each run from a replaying trigger flow mapped
 * with mapLatest. A load function only emits Unit into its trigger, and the repository call runs
 * while the matching LiveData is collected. Failures go to the shared error LiveData. Every load
 * sets and clears dashboardLoadingFlow, which is OR-ed with the flag from isLoading() to give
 * loading.
 */
package de.rendavia.mticket.buyticket.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.rendavia.mticket.buyticket.category.CategoryRepository
import de.rendavia.mticket.buyticket.credit.CreditRepository
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepository
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository
import de.rendavia.mticket.buyticket.product.ProductRepository
import de.rendavia.mticket.buyticket.productlist.FillCategoryTreeWithProductsUseCase
import de.rendavia.mticket.fragment.ticketlist.TicketRepository
import de.rendavia.mticket.model.credit.CreditInfo
import de.rendavia.mticket.model.product.BaseFavorite
import de.rendavia.mticket.model.product.BasePersonalTopSeller
import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.model.trip.Trip
import de.rendavia.mticket.peer.trip.TripRepository
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val categoryRepository: CategoryRepository,
    private val productRepository: ProductRepository,
    private val topSellerRepository: TopSellerRepository,
    private val ticketRepository: TicketRepository,
    private val tripRepository: TripRepository,
    private val favoriteRepository: FavoriteRepository,
    private val fillCategoryTreeWithProductsUseCase: FillCategoryTreeWithProductsUseCase,
    private val creditRepository: CreditRepository,
) : ViewModel() {

    /*
     * Global flows
     */
    private val _error = MutableLiveData<Throwable>()
    /**
     * Loads report failures here with postValue, so any thread can write it; if several errors are
     * posted before the main thread runs, observers see only the latest.
     */
    val error: LiveData<Throwable> = _error
    /**
     * An upstream failure is posted to error and completes the flow instead of crashing the
     * collector, so the LiveData keeps its last value.
     */
    val categoryList = categoryRepository.categoryList
        .catch { _error.postValue(it) }
        .asLiveData()
    /**
     * Uses the same error handling as categoryList.
     */
    val filledCategoryTreeWithProducts = fillCategoryTreeWithProductsUseCase.getFilledCategoryTree()
        .catch { _error.postValue(it) }
        .asLiveData()

    // This flow keeps track of the dashboard loading state.
    // It will be merged with the legacyLoadingFlow below to form a complete loading flow.
    private val dashboardLoadingFlow = MutableStateFlow(false)

    // This flow keeps track of the loading state set by legacy code through isLoading().
    private val legacyLoadingFlow = MutableStateFlow(false)

    // The complete loading flow: true while either of the two flows above is loading.
    val loading = dashboardLoadingFlow.combine(legacyLoadingFlow) { a, b -> a || b }.asLiveData()

    /*
     * Dashboard
     */

    /**
     * Loading Triggers
     */
    private val creditInfoListTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    /**
     * Each trigger's only buffer is its single replay slot, so tryEmit never suspends and a value
     * that meets a full buffer is dropped. The stored Unit is replayed to a new collector, so a
     * load requested before anyone observes, as in init, still runs once the LiveData becomes
     * active.
     */
    private val topSellerLoadingTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    private val newestTicketsLoadingTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    private val loadTripsTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    private val favoritesTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    /**
     * Credit
     */
    private val _creditInfoList = creditInfoListTrigger.mapLatest {
        // The flag is set before the call and cleared in finally, so it drops on success, failure
        // and cancellation alike.
        dashboardLoadingFlow.value = true
        try {
            // If loadCreditInfo() fires again before this returns, mapLatest cancels this call and
            // waits for it. This finally therefore clears the flag before the new run sets it
            // again.
            creditRepository.loadCreditInfo()
        } catch (error: Throwable) {
            // Rethrow cancellation instead of reporting it as an error
            coroutineContext.ensureActive()
            // A failure becomes an empty list, so observers still receive a value.
            _error.postValue(error)
            emptyList()
        } finally {
            dashboardLoadingFlow.value = false
        }
    }
    /**
     * Collection, and with it the load for a pending trigger, starts only once this LiveData has
     * an active observer.
     */
    val creditInfoList = _creditInfoList.asLiveData()

    /**
     * Top Seller
     */
    private val _topThreePersonalTopSeller = topSellerLoadingTrigger.mapLatest {
        dashboardLoadingFlow.value = true
        try {
            topSellerRepository.loadPersonalTopSellers()
        } catch (error: Throwable) {
            // Throws if this run was cancelled, for example by a newer trigger, so the
            // cancellation propagates instead of reaching error.
            coroutineContext.ensureActive()
            _error.postValue(error)
            emptyList()
        } finally {
            dashboardLoadingFlow.value = false
        }
    }
    val topThreePersonalTopSeller = _topThreePersonalTopSeller.asLiveData()

    /**
     * Only loadProductListByIdentifierList writes this, and it leaves the previous list in place
     * when loading fails.
     */
    private val _productList = MutableLiveData<List<BaseProduct>>()
    val productList: LiveData<List<BaseProduct>> = _productList

    /**
     * Holds the last ticket fetched by loadTicketMeta; a failed fetch leaves it unchanged.
     */
    private val _ticketMeta = MutableLiveData<BaseTicketMeta>()
    val ticketMeta: LiveData<BaseTicketMeta> = _ticketMeta

    /**
     * Set by loadUnexpiredTickets, which has no trigger and starts its coroutine as soon as it is
     * called.
     */
    private val _unexpiredTicket = MutableLiveData<List<BaseTicketMeta>>()
    val unexpiredTicket: LiveData<List<BaseTicketMeta>> = _unexpiredTicket

    /**
     * Newest tickets
     */
    private val _newestTickets = newestTicketsLoadingTrigger.mapLatest {
        dashboardLoadingFlow.value = true
        try {
            ticketRepository.getNewestTickets(1)
        } catch (error: Throwable) {
            coroutineContext.ensureActive()
            _error.postValue(error)
            emptyList()
        } finally {
            dashboardLoadingFlow.value = false
        }
    }
    val newestTickets = _newestTickets.asLiveData()

    /**
     * Trips
     */
    private val _trips = loadTripsTrigger.mapLatest {
        dashboardLoadingFlow.value = true
        try {
            // An empty list here can mean either no trips or a failed load; only error tells the
            // two apart.
            tripRepository.getUnexpiredTrips()
        } catch (error: Throwable) {
            coroutineContext.ensureActive()
            _error.postValue(error)
            emptyList()
        } finally {
            dashboardLoadingFlow.value = false
        }
    }
    val trips = _trips.asLiveData()

    /**
     * Favorites
     */
    private val _favorites = favoritesTrigger.mapLatest {
        dashboardLoadingFlow.value = true
        try {
            favoriteRepository.loadFavorites()
        } catch (error: Throwable) {
            coroutineContext.ensureActive()
            _error.postValue(error)
            emptyList()
        } finally {
            dashboardLoadingFlow.value = false
        }
    }
    val favorites = _favorites.asLiveData()

    /*
     * Constructor
     */
    init {
        // Each call only fills its trigger's replay slot; the loads themselves start when the
        // matching LiveData is first observed.
        loadTopThreePersonalTopSeller()
        loadNewestTickets()
        loadTrips()
        loadFavorites()
        loadCreditInfo()
    }

    /*
     * Functions
     */
    fun isLoading(isLoading: Boolean) {
        // This flag is kept apart from the dashboard flag, and loading is true while either is
        // set. For example, legacy true with dashboard false gives true.
        legacyLoadingFlow.value = isLoading
    }

    fun loadCreditInfo() {
        // tryEmit works here because these functions are not suspending, and with the replay
        // buffer it returns at once.
        creditInfoListTrigger.tryEmit(Unit)
    }

    fun loadFavorites() {
        favoritesTrigger.tryEmit(Unit)
    }

    fun loadNewestTickets() {
        newestTicketsLoadingTrigger.tryEmit(Unit)
    }

    fun loadProductListByIdentifierList(identifierList: List<ProductIdentifier>) {
        // Unlike the triggered loads, each call launches its own coroutine. Overlapping calls
        // therefore run side by side, and whichever finishes last decides productList.
        viewModelScope.launch {
            dashboardLoadingFlow.value = true
            try {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                _productList.value = productRepository.getProductListByIdentifierList(identifierList)
            } catch (error: Throwable) {
                _error.postValue(error)
            } finally {
                dashboardLoadingFlow.value = false
            }
        }
    }

    fun loadTicketMeta(purchaseId: String) {
        viewModelScope.launch {
            dashboardLoadingFlow.value = true
            try {
                // On failure only error is updated, and ticketMeta keeps its previous ticket.
                _ticketMeta.value = ticketRepository.getTicketById(purchaseId)
            } catch (error: Throwable) {
                _error.postValue(error)
            } finally {
                dashboardLoadingFlow.value = false
            }
        }
    }

    fun loadTopThreePersonalTopSeller() {
        topSellerLoadingTrigger.tryEmit(Unit)
    }

    fun loadTrips() {
        loadTripsTrigger.tryEmit(Unit)
    }

    fun loadUnexpiredTickets() {
        viewModelScope.launch {
            dashboardLoadingFlow.value = true
            try {
                _unexpiredTicket.value = ticketRepository.getUnexpiredTickets(false)
            } catch (error: Throwable) {
                _error.postValue(error)
            } finally {
                dashboardLoadingFlow.value = false
            }
        }
    }
}
