/*
 * Maps the resolved quick checkout result onto the fragment's quick checkout container and
 * unregistered button. Each emission first hides the container and turns the unregistered option
 * off, then the branch for the result type turns back on what applies. When a quick checkout is
 * available, the result's payment is synced into the view model's cart state and the customer
 * consent is updated with the response. A checkout type is then picked from the payment id, the
 * payment type, the feature check and backend swipe support.
 */
package app.core

import android.view.View
import de.rendavia.mticket.FeatureChecker
import de.rendavia.mticket.view.container.QuickCheckOutContainer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes changes to the quick checkout flow of the [ProductFragment]'s view model.
 *
 * This [FlowCollector] collects changes to the resolved quick checkout button. The button
 * defines which quickbuy type could be offered to the customer. If no quickbuy type needed to
 * be displayed the button container will be hidden.
 *
 * @param T    the [QuickCheckoutResolver.QuickCheckoutResult].
 */
internal class QuickCheckoutCollector<T : Any?>(
    private val fragment: ProductFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null or unmatched result falls to else -> return after the reset, leaving the
        // container hidden and the unregistered option off.
        val quickCheckoutResult = value as QuickCheckoutResolver.QuickCheckoutResult?

        // By default hide the container and never offer unregistered buy if it isn't specifically
        // requested in the below when()
        fragment.quickCheckoutContainer.visibility = View.GONE
        // Resetting before the when means a change of result type never leaves the previous
        // branch's container or unregistered button showing.
        fragment.updateUnregisteredButton(false, false)
        when (quickCheckoutResult) {
            is QuickCheckoutResolver.QuickCheckoutResult.NoQuickCheckout -> {
                fragment.quickCheckoutContainer.visibility = View.GONE
            }
            is QuickCheckoutResolver.QuickCheckoutResult.ContinueWithoutRegistration -> {
                // This is the only branch that turns the unregistered button on; it also passes
                // whether the product is anonymous.
                fragment.updateUnregisteredButton(true, quickCheckoutResult.productIsAnonymous)
            }
            is QuickCheckoutResolver.QuickCheckoutResult.QuickCheckoutAvailable -> {
                // With the container as the innermost receiver, its members take precedence over
                // the result's for unqualified names in this block.
                with(quickCheckoutResult) {
                    with(fragment.quickCheckoutContainer) {
                        visibility = View.VISIBLE

                        val currentPayment =
                            (fragment.viewModel.cartStateFlow.value as CartState).payment?.id
                        // The cart state is only written when the payment id differs, so
                        // re-emitting the same result publishes no new cart; copy keeps all other
                        // cart fields.
                        if (currentPayment != payment.id) {
                            fragment.viewModel.cartState.value =
                                (fragment.viewModel.cartStateFlow.value as CartState).copy(
                                        payment = payment
                                    )
                        }

                        fragment.updateCustomerConsent(response)

                        val currentProductId = fragment.viewModel.productIdState.value as String?
                        when {
                            // The conditions are tried in order: the Google Pay id, then type
                            // paypal, then backend swipe support, then the quick buy fallback. The
                            // first match wins, so a paypal payment never reaches swipe or quick
                            // buy.
                            payment.id.equals("logpay_wallet_google_pay", ignoreCase = true) -> {
                                setCheckoutType(QuickCheckOutContainer.CheckoutType.GOOGLE_PAY)
                            }
                            payment.type.equals("paypal", ignoreCase = true) -> {
                                // When the status is anything other than 0, no checkout type is
                                // set in this pass, yet the container is still made visible at the
                                // end.
                                if (FeatureChecker.isAvailable(
                                        context,
                                        payment.neededFeatures
                                    ).status == 0
                                ) {
                                    // A stored PayPal payment gets the direct buy type; any other
                                    // PayPal payment gets the proceed type.
                                    if (payment.isStored) {
                                        setCheckoutType(QuickCheckOutContainer.CheckoutType.PAY_PAL_BUY)
                                    } else {
                                        setCheckoutType(QuickCheckOutContainer.CheckoutType.PAY_PAL_PROCEED)
                                    }
                                }
                            }
                            // Fall back to quickbuy button in case swipe feature is not enabled.
                            BackendRegistry.currentBackend.hasQuickCheckoutSwipeToBuy() -> {
                                // The swipe and quick buy branches build the same text from the
                                // response, the payment and the product id, and differ only in the
                                // view they fill.
                                forwardButton.forwardText = (
                                    buildForwardText(
                                        response,
                                        payment,
                                        currentProductId
                                    ).toString()
                                )
                                val currentSubtitle = QuickCheckOutContainer.subtitleFor(payment).toString()
                                // An empty subtitle skips the assignment, so any subtitle set on
                                // an earlier emission stays on the button.
                                if (!currentSubtitle.isEmpty()) {
                                    forwardButton.forwardSubtitleText = currentSubtitle
                                }
                                setCheckoutType(QuickCheckOutContainer.CheckoutType.SWIPE)
                            }
                            else -> {
                                quickBuyButton.text = buildForwardText(
                                    response,
                                    payment,
                                    currentProductId
                                ).toString()
                                val currentSubtitle = QuickCheckOutContainer.subtitleFor(payment).toString()
                                if (!currentSubtitle.isEmpty()) {
                                    quickBuyButton.subText = currentSubtitle
                                }
                                setCheckoutType(QuickCheckOutContainer.CheckoutType.QUICK_BUY)
                            }
                        }
                        visibility = View.VISIBLE
                    }
                }
            }
            else -> return
        }
    }
}
