/*
 * Holds the state of one product screen: the product being viewed, the working cart and its price
 * response, loading progress, and the events the UI consumes. Mutable state flows are the shared
 * state, and most public flows are derived from them with combine, mapLatest or flatMapLatest and
 * shared in viewModelScope. Cart edits go through updateCartProduct and are persisted by syncCart.
 * Prices come from getCartPriceResponse, which shares one running request. The
 * incrementActiveRequests and decrementActiveRequests pair drives loadState, and loadState in turn
 * gates productNavigationDataFlow.
 */
package eos

import app.core.ActionResult
import app.core.AuthType
import app.core.BackendRegistry
import app.core.BaseFavorite
import app.core.BaseProduct
import app.core.BuyRequestUseCase
import app.core.Cart
import app.core.CartContextStorage
import app.core.CartSessionFactory
import app.core.CartState
import app.core.CartPriceRequestBody
import app.core.CartPriceResponse
import app.core.CheckoutTransaction
import app.core.ConsumableEvent
import app.core.copy
import app.core.DataLoader2
import app.core.DataSource
import app.core.EndpointResult
import app.core.FavoriteRepository
import app.core.ItemRepository3
import app.core.MobileShopSession
import app.core.PreferenceKey
import app.core.Product
import app.core.ProductMatcher
import app.core.ProductNavigationData
import app.core.ProductPresetMatcher
import app.core.ProductRepository
import app.core.ProductState
import app.core.QuickBuyType
import app.core.QuickCheckoutResolver
import app.core.SharedPrefsWrapper
import app.core.TicketRepository4
import app.core.TicketRequirementState
import app.core.ViewModelCreator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

@OptIn(ExperimentalCoroutinesApi::class)
class ProductViewModel(
    creditRepository: DataSource,
    val productRepository: ProductRepository,
    val topSellerRepository: ItemRepository3,
    val favoriteRepository: FavoriteRepository,
    tConnectRepository: TicketRepository4,
    val tickeosLibraryProductMatcher: ProductMatcher,
    val tickeosLibraryProductPresetMatcher: ProductPresetMatcher,
    private val cartContextStorage: CartContextStorage,
    private val cartPriceRequestHandler: DataLoader2,
    private val mobileShopSession: MobileShopSession,
    val sharedPrefsWrapper: SharedPrefsWrapper,
    buttonChangeUseCaseImpl: ButtonChangeUseCaseImpl,
    quickCheckoutButtonChangeUseCaseImpl: QuickCheckoutResolver,
    val buyRequestUseCase: BuyRequestUseCase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object Companion {
        const val DEFAULT_INDEX = 0
    }

    interface Factory : ViewModelCreator<ProductViewModel>

    /**
     * Holds the last price request so later callers can reuse its result instead of sending a new
     * request.
     */
    var cartPriceJob: Deferred<CheckoutTransaction>? = null

    /**
     * Starts as a fresh random UUID rather than null, so every flow keyed by the product id has a
     * non-null value from the start.
     */
    val productIdState = MutableStateFlow(UUID.randomUUID().toString())
    val productIdFlow: StateFlow<String> = productIdState

    private val eventState = MutableStateFlow(ConsumableEvent.EMPTY)
    val eventFlow: StateFlow<ConsumableEvent<*>> = eventState

    /**
     * Counts requests still running; loadState changes to Loaded only when this count returns to
     * zero.
     */
    private val activeRequestCount = MutableStateFlow(0)
    val activeRequestCountFlow: StateFlow<Int> = activeRequestCount

    val loadState = MutableStateFlow<ProductState>(ProductState.Idle)

    val cartState = MutableStateFlow(CartState())
    val cartStateFlow: StateFlow<CartState> = cartState

    val resultState = MutableStateFlow<ConsumableEvent<Any>>(ConsumableEvent.EMPTY)
    val resultFlow: StateFlow<ConsumableEvent<Any>> = resultState.asStateFlow()

    /**
     * mapLatest plus distinctUntilChanged means this emits only when the response object itself
     * changes, not on every other cart edit.
     */
    val cartPriceResponseFlow: Flow<CheckoutTransaction?> = cartStateFlow.mapLatest { it.cartPriceResponse }.distinctUntilChanged()

    val sessionState = MutableStateFlow<BaseProduct?>(null)
    val sessionStateFlow: StateFlow<BaseProduct?> = sessionState

    /**
     * sessionStateFlow's value is ignored; it is combined only so the lookup reruns whenever the
     * product changes.
     */
    val cartProductFlow = combine(cartStateFlow, productIdFlow, sessionStateFlow) { cartState, productId, _ ->
        cartState.cartPriceRequestBody.cart.find_product_by_guid(productId)
    }

    /**
     * Yields price and currency of the viewed product from the latest response, or null if there
     * is no response yet or the product is not in the priced cart.
     */
    val priceFlow = combine(cartPriceResponseFlow, productIdFlow) { response, productId ->
        response?.cart?.find_product_by_guid(productId)?.let { Pair(it.price, it.currency) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Being logged in wins over the product's anonymous flag. isLoggedIn is only read when the
     * session product changes, so a later login alone does not recompute this value.
     */
    val quickBuyTypeFlow = sessionStateFlow.mapLatest { product ->
        if (mobileShopSession.isLoggedIn) {
            QuickBuyType.REGISTERED
        } else if (product != null && product.isAnonymous) {
            QuickBuyType.ANONYMOUS
        } else {
            QuickBuyType.NONE
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), QuickBuyType.NONE)

    init {
        // Started eagerly; the resulting state flow itself is not kept
        tConnectRepository.store.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    val sourceState = MutableStateFlow<String?>(null)
    val sourceFlow: StateFlow<String?> = sourceState

    val favoriteState = MutableStateFlow<BaseFavorite?>(null)
    val favoriteFlow: StateFlow<BaseFavorite?> = favoriteState

    val isChangeOnExistingProduct: StateFlow<Boolean> = productIdFlow.mapLatest { productId ->
        cartContextStorage.settings.cartPriceRequestBody.cart.find_product_by_guid(productId) != null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * A true "closedValidityHint" in the saved state suppresses the hint entirely. Otherwise a
     * hint is only computed when the source is "timetable".
     */
    val validityHintFlow: StateFlow<String?> = savedStateHandle.getStateFlow("closedValidityHint", false)
        .flatMapLatest { closed ->
            if (closed) {
                flowOf(null)
            } else {
                sourceState.flatMapLatest { source ->
                    if (source != "timetable") {
                        flowOf(null)
                    } else {
                        sessionState.map { product ->
                            // validity of the first "validation_date" parameter over all groups
                            val validity = product?.getAllItems()
                                ?.firstOrNull { it.name == "validation_date" }
                                ?.parseContent()
                            var message: String? = null
                            // The hint needs a product, a parsed validity and the product's hint
                            // flag, and then either the backend option or the SHOW_VALIDITY_HINT
                            // preference, which defaults to true.
                            if (product != null && validity != null && product.hasInstantlyValidityHint() &&
                                (BackendRegistry.getCurrentBackend().hasInstantValidityHintHideNeverShowAgain() ||
                                    sharedPrefsWrapper.getBoolean(PreferenceKey.SHOW_VALIDITY_HINT, true))
                            ) {
                                val startType = validity.interval
                                if (startType != null) {
                                    val startOffset = validity.daysInFuture ?: 0
                                    val startTime = validity.daysInPast ?: 0
                                    // && binds tighter than ||, so "Sofort" always qualifies,
                                    // while "Tag" qualifies only when both offsets are zero. For
                                    // example, "Tag" with daysInFuture 1 shows no hint.
                                    if (startType == "Sofort" || startType == "Tag" && startOffset == 0 && startTime == 0) {
                                        message = product.instantlyValidityHint
                                    }
                                }
                            }
                            message
                        }
                    }
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000, 0), null)

    val creditFlow = creditRepository.getCreditInfos().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    val checkoutEventState = MutableStateFlow<ConsumableEvent<*>>(ConsumableEvent.EMPTY)
    val checkoutEventFlow: StateFlow<ConsumableEvent<*>> = checkoutEventState

    /**
     * NONE always needs a login step. ANONYMOUS needs one while the cart's anonymous errors are
     * not fixed, and otherwise unless the stored anonymous type is "active_remember". Every other
     * auth type needs none. Sharing is eager so the value is current before the button flow
     * subscribes.
     */
    private val isLoginStepNeeded: StateFlow<Boolean> = combine(cartStateFlow, mobileShopSession.authTypeFlow) { cartState, authType ->
        if (authType == AuthType.NONE) {
            true
        } else if (authType == AuthType.ANONYMOUS) {
            if (!cartState.cartPriceRequestBody.cart.anonymous_errors_fixed()) {
                true
            } else {
                sharedPrefsWrapper.getString(PreferenceKey.ANONYMOUS_TYPE, "none") != "active_remember"
            }
        } else {
            false
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The last argument is evaluated once, at construction, from the stored price response. It
     * reports whether that response held more than one product, and later cart changes do not
     * update it.
     */
    val buttonChangeFlow = buttonChangeUseCaseImpl(
        cartStateFlow,
        isChangeOnExistingProduct,
        isLoginStepNeeded,
        productIdFlow,
        creditFlow,
        (cartContextStorage.settings.cartPriceResponse?.cart?.products?.size ?: 0) > 1
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ButtonChangeUseCaseImpl.INITIAL_STATE)

    /**
     * Like buttonChangeFlow, the multi-product flag here is fixed at construction from the stored
     * response.
     */
    val quickCheckoutButtonFlow = quickCheckoutButtonChangeUseCaseImpl(
        sessionStateFlow.map { it?.isAnonymous ?: false },
        productIdFlow,
        cartPriceResponseFlow,
        (cartContextStorage.settings.cartPriceResponse?.cart?.products?.size ?: 0) > 1
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), QuickCheckoutResolver.QuickCheckoutResult.NoQuickCheckout.INSTANCE)

    /**
     * Emits once loading has ended; repeated loads of the same product emit no new data.
     */
    val productNavigationDataFlow: Flow<ProductNavigationData> = combine(sessionStateFlow, loadState) { product, state ->
        if (state is ProductState.Idle || state is ProductState.Loading) null
        else ProductNavigationData(product, autoRefresh = true, saveToCart = true, showRemoteIcon = product?.provider?.isExternal)
    }.filterNotNull().distinctUntilChanged()

    /**
     * A product is storable only if the backend supports favourites and the product is saleable,
     * not from an external provider and flagged as storable. A null product gives false.
     */
    val isStorableAsFavorite: Flow<Boolean> = sessionStateFlow.mapLatest { product ->
        if (product != null) {
            BackendRegistry.getCurrentBackend().hasProductFavourites() && !product.isUnsaleable && !product.provider.isExternal && product.isStorableAsFavorite
        } else {
            false
        }
    }.distinctUntilChanged()

    /**
     * Editing needs both a storable product and an existing favorite in favoriteFlow.
     */
    val isCurrentFavoriteEditable: Flow<Boolean> = combine(isStorableAsFavorite, favoriteFlow) { storable, favorite ->
        storable && favorite != null
    }.distinctUntilChanged()

    /**
     * The result event is set before the cart changes, so observers of resultFlow see the product
     * even if they ignore cart state.
     */
    fun publishCartProduct(cartProduct: Product) {
        resultState.value = ConsumableEvent(cartProduct)
        updateCartProduct(cartProduct)
    }

    /**
     * The answer is chosen by the ordinal of the session's auth type. Ordinals 0 and 2 always give
     * false, and any ordinal beyond 3 throws.
     */
    private fun isQuickCheckoutPossible(cart: Cart): Boolean {
        val session = mobileShopSession
        val anonymousAllowed = sessionStateFlow.value?.isAnonymous ?: false
        val productId = productIdFlow.value
        val anonymousType: String? = sharedPrefsWrapper.getString(PreferenceKey.ANONYMOUS_TYPE, "none")
        val storedCartMultiProduct = cartContextStorage.settings.cartPriceRequestBody.cart.products.size > 1
        CartSessionFactory(session, anonymousAllowed, productId, cart, anonymousType, storedCartMultiProduct)

        return when (session.authType.ordinal) {
            0 -> false
            1 -> {
                val check = TicketRequirementState()
                val authType = session.authType
                // The backend's quick-checkout support is folded into the requirement before the
                // auth type and cart checks run on the same object.
                check.requirementMet = check.requirementMet && BackendRegistry.getCurrentBackend().hasQuickCheckout()
                check.checkAuthType(authType, anonymousAllowed, anonymousType)
                check.checkCart(cart, productId)
                // Quick checkout also requires at most one product in this cart and at most one in
                // the stored cart. A cart with 2 products, or a stored cart with 2, gives false
                // even if every check passed.
                val possible = check.requirementMet && cart.products.size <= 1 && !storedCartMultiProduct
                check.requirementMet = possible
                possible
            }
            2 -> false
            // Guest checkout needs an anonymous-capable product, backend support, and a stored
            // anonymous type other than "none".
            3 -> anonymousAllowed && BackendRegistry.getCurrentBackend().hasGuestCheckout() && anonymousType != "none"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Replacing the session product recomputes every flow derived from sessionStateFlow.
     */
    suspend fun loadProduct(identifier: ActionResult) {
        sessionState.value = productRepository.getProductByIdentifier(identifier)
    }

    /**
     * Only the decrement that brings the count to zero marks loading as done. After two increments
     * and one decrement the count is 1, so the state stays Loading.
     */
    fun decrementActiveRequests() {
        if (activeRequestCount.updateAndGet { it - 1 } == 0) loadState.value = ProductState.Loaded
    }

    /**
     * Reuses the running price request if it delivers a cart, otherwise starts a new one.
     */
    suspend fun getCartPriceResponse(): CheckoutTransaction {
        val job = cartPriceJob
        if (job != null) {
            try {
                // Waiting on the shared job means concurrent callers get one request's result
                // rather than each sending their own.
                val response = job.await()
                if (response.cart != null) {
                    return response
                }
            } catch (e: Throwable) {
                // Failures of the old job are swallowed so a new request can be tried.
                // ensureActive still rethrows if this caller itself was cancelled.
                coroutineContext.ensureActive()
            }
        }
        job?.cancel()
        // The request runs in viewModelScope, not in the caller's coroutine, so cancelling one
        // caller does not cancel a request other callers may be awaiting.
        val request = viewModelScope.async {
            val response = cartPriceRequestHandler.loadData(
                cartState.value.cartPriceRequestBody.toRequest(), mobileShopSession.isLoggedIn
            ) as EndpointResult.ResponseResult<CartPriceResponse>
            CheckoutTransaction.fromResponse(response.result)
        }
        cartPriceJob = request
        return request.await()
    }

    /**
     * Looks up the viewed product in the working cart, not in the stored cart context. Returns
     * null if it has not been added yet.
     */
    fun findCurrentProduct(): Product? {
        return cartState.value.cartPriceRequestBody.cart.find_product_by_guid(productIdFlow.value)
    }

    fun incrementActiveRequests() {
        activeRequestCount.update { it + 1 }
        // Any new request puts the screen back into Loading, even if a previous batch had already
        // finished.
        loadState.value = ProductState.Loading
    }

    /**
     * Saves the working cart into cart context storage. The try/finally keeps the request counter
     * balanced even if saving throws.
     */
    fun syncCart() {
        incrementActiveRequests()

        try {
            // Without multi-product support the stored context is simply replaced by the working
            // cart state.
            if (!BackendRegistry.getCurrentBackend().hasMultipleCartProducts()) {
                cartContextStorage.saveCartContext(cartStateFlow.value.copy())
            } else {
                // With multi-product support the stored request body is the base, and the working
                // cart's products are merged into it.
                val cartContext = CartPriceRequestBody.copy(cartContextStorage.settings.cartPriceRequestBody, null, null, 3)

                for (cartProduct in cartState.value.cartPriceRequestBody.cart.products) {
                    val products = cartContext.cart.products
                    // Merging uses Product equality, so a product equal to a stored one replaces
                    // it and any other product is appended. Stored products absent from the
                    // working cart are kept.
                    val productIndex = products.indexOf(cartProduct)
                    if (productIndex == -1) {
                        products.add(cartProduct)
                    } else {
                        products[productIndex] = cartProduct
                    }
                }
                cartContextStorage.saveCartContext(cartState.value.copy(cartPriceRequestBody = cartContext))
            }
        } finally {
            decrementActiveRequests()
        }
    }

    fun updateCartProduct(cartProduct: Product) {
        // update retries the lambda if another writer changes the state concurrently, and
        // MutableStateFlow emits only when the new state is not equal to the old one.
        cartState.update { state ->
            state.copy().also {
                val products = it.cartPriceRequestBody.cart.products
                // Replace-or-append depends on Product equality: a product that equals an
                // existing entry replaces it, otherwise it is appended.
                val productIndex = products.indexOf(cartProduct)
                if (productIndex == -1) {
                    products.add(cartProduct)
                } else {
                    products[productIndex] = cartProduct
                }
            }
        }
    }
}
