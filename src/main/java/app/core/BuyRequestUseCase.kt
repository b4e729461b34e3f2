/*
 * Runs a checkout purchase as a chain of early-exit checks: products must exist, purchase
 * confirmation when the session uses authorization, then a payment-start request, removal of
 * unavailable products, and any pending ticket security check. Only when every check passes does
 * doBuyRequest send the request, store any returned tickets and push credits to the repository.
 * Each outcome comes back as a BuyResult variant rather than an exception, except for an empty
 * product list.
 */
package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BuyRequestUseCase(
    private val context: Context,
    private val session: MobileShopSession,
    private val buyRequestHandler: ValueSource2,
    private val networkTimeUtils: NetworkTimeUtils,
    private val ticketStorageHelper: TicketStorageHelper,
    private val creditRepository: DataSource
) {
    suspend fun buy(
        cartState: CartState,
        checkout: Checkout,
        initPayment: Boolean,
        fragmentNavigator: FragmentNavigator) : BuyResult {
        val products = checkout.getProducts()

        if (products.isEmpty()) {
            throw IllegalArgumentException("Missing products in buy request")
        } else {
            val authType = session.authType
            if (authType == AuthType.AUTHORIZATION) {
                // With authorization, a missing confirmation or any ticket failing JwtTicketUtil's
                // check stops here, before the init-payment branch is reached.
                if (!session.isConfirmedPurchase() || !JwtTicketUtil.allTicketsValid(context))
                    return BuyResult.PurchaseConfirmation
            }

            if (initPayment) {
                return BuyResult.InitPayment
            }
            // The confirmed mark is cleared only once the confirmation and init-payment exits have
            // been passed, so those returns leave it untouched.
            session.markConfirmedPurchase(false)

            // If the checkout dropped at least one product, the cart request body is pruned too
            // and a shown SummaryFragment is refreshed; no request is sent.
            if (checkout.removeUnavailableProducts(context) > ZERO_FLAG) {
                if (cartState.getCartPriceRequestBody().removeUnavailableItems(context) > ZERO_FLAG)
                    (fragmentNavigator.fragmentManager.findFragmentByTag("SummaryFragment") as SummaryFragment?)?.refreshCart()
                return BuyResult.InfoProductRemoved
            }

            if (!checkTicketSecurityProvider(checkout)) {
                return BuyResult.TicketSecurityFailed
            }

            return doBuyRequest(checkout)
        }
    }

    /**
     * Returns true on every path; it only suspends while a security manager exists and is not
     * ready yet.
     */
    suspend fun checkTicketSecurityProvider(checkout: Checkout): Boolean {
        val currentBackend = BackendRegistry.getCurrentBackend()
        if (!currentBackend.hasSecureTicketingMotics() || !checkout.hasAnyFlaggedProduct())
            return true
        val deviceInfo = currentBackend.getMoticsManager(context)
        // A null manager skips waiting entirely.
        if (deviceInfo != null && !deviceInfo.isReady) {
            val checker = currentBackend.getMoticsManager(context)
            // Wait until the security check reports back
            suspendCoroutine<Unit> { continuation ->
                if (checker != null) {
                    // The listener is added before startCheck, so a finish reported during
                    // startCheck still resumes the coroutine.
                    checker.listeners.add(TicketCallbackResume(checker, continuation))
                }
                checker?.startCheck(context, null)
            }
        }
        return true
    }

    /**
     * One-shot listener: it unregisters itself before resuming, so a later onCheckFinished cannot
     * resume the same continuation twice.
     */
    private class TicketCallbackResume(private val deviceInfo: DeviceInfo, private val continuation: Continuation<Unit>) : CheckListener {
        override fun onCheckFinished() {
            deviceInfo.removeListener(this)
            continuation.resume(Unit)
        }
    }

    suspend fun doBuyRequest(checkout: Checkout): BuyResult {
        // Expects a ResponseResult holding BuyResponseDto; any other result throws
        // ClassCastException.
        val result = buyRequestHandler.awaitResult(checkout.toRequest(), session.isAnonymous)
        val response = BuyResponse.FACTORY.create(
            (result as EndpointResult.ResponseResult).result as BuyResponseDto,
            networkTimeUtils.currentTime()
        )
        // Tickets are stored only when the response carries an order.
        response.getOrder()?.let { order ->
            val tickets = order.getTickets()
            ticketStorageHelper.storeTickets(tickets)
        }

        creditRepository.load()
        creditRepository.upload(response.getCredits())
        return BuyResult.BuySuccessful(BuyResponse.FACTORY.create(result.result as BuyResponseDto, networkTimeUtils.currentTime()))
    }

    /**
     * Four outcomes stop the flow before any request; only BuySuccessful carries a response.
     */
    sealed class BuyResult {
        data object TicketSecurityFailed : BuyResult()
        data object PurchaseConfirmation : BuyResult()
        data object InitPayment : BuyResult()
        data object InfoProductRemoved : BuyResult()
        data class BuySuccessful(val buyResponse: BuyResponse) : BuyResult()
    }

    companion object{
        /**
         * Compared against removal counts: a count above zero means something was removed.
         */
        const val ZERO_FLAG = 0
    }
}
