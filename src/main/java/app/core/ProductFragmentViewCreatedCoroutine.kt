/*
 * Starts one coroutine per view-model stream in the given scope. Each one suspends in its own
 * collect, so they all run at the same time and are cancelled together with the scope. Most
 * collectors write straight into ProductFragment views and fields, and the rest hand off to the
 * fragment's own coroutine functions. The central collector handles cart click events: it consumes
 * each event once, reads the current flow values, stops on purchase errors or missing payments,
 * updates credential verification, and then dispatches on the click type to login,
 * anonymous-purchase or purchase handling.
 */
package app.core

import android.os.Bundle
import android.view.View
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every launch returns at once, so this function only schedules the collectors and does not
 * suspend; their order here does not order their work.
 */
private fun CoroutineScope.productFragmentViewCreatedCoroutines(fragment: ProductFragment){
    launch {
        fragment.productStateCollectCoroutine()
    }

    launch {
        fragment.loadingStateCoroutine()
    }

    launch {
        fragment.blockCoroutine()
    }

    launch {
        fragment.validityDialogCoroutine()
    }

    // Price responses go to the fragment's shared priceInfoCollector instead of an inline lambda.
    launch {
        fragment.viewModel.cartPriceResponseFlow
            .collect(fragment.priceInfoCollector)
    }

    /*
        Collect various events like errors, payments and navigations.
     */
    launch {
        fragment.viewModel.cartResponseStateFlow
            .collect { event: ConsumableEvent<ICartState> ->
                if (event.hasContent()) {
                    // Take the content once so that the event is handled only once.
                    val content = event.content
                    // Clearing the content marks the event as used. If the same ConsumableEvent is delivered
                    // again, hasContent() is false and the click is not handled twice.
                    event.content = null
                    // The cast also makes the content non-null; it throws if the content was null,
                    // which hasContent() is checked to rule out.
                    val cartState = content as ICartState
                    // These values are read once per event, so every branch below sees the same
                    // snapshot of the view-model flows, even if those flows change while the event
                    // is handled.
                    val type: ClickType = cartState.type
                    val isPurchaseWithEOS = fragment.viewModel.quickBuyTypeFlow
                        .value
                    val context: CartContext = cartState.cartContext
                    // The proceed type is taken from the button state as it is now, and it picks
                    // the LOGIN sub-branch below.
                    val oldButtonLabel = fragment.viewModel.buttonChangeFlow
                        .value
                        .proceedType
                    val creditList = fragment.viewModel.creditFlow
                        .value
                    val isPurchaseAvailable: Boolean =
                        ProductFragment.getPurchaseErrors(
                            context.cartPriceResponse,
                            fragment.viewModel.productIdState.value
                        ).isEmpty()

                    // Any purchase error ends handling of this event before the session flags,
                    // payment check or navigation run; the error list is built again for display.
                    if (!isPurchaseAvailable) {
                        fragment.showErrors(
                            ProductFragment.getPurchaseErrors(
                                context.cartPriceResponse,
                                fragment.viewModel.productIdState.value
                            )
                        )
                        return@collect
                    }

                    // The flags change only for a plain, non-quick-buy flow with no authenticated
                    // user.
                    if (isPurchaseWithEOS ==
                        QuickBuyType.NONE && fragment.mobileShopSession
                            .authType ==
                        AuthType.NONE
                    ) {
                        fragment.localChanges = false
                        fragment.saveToCart = true
                    }

                    // Show error if no payment selected when logged in user continues.
                    if (fragment.mobileShopSession.authType !=
                        AuthType.NONE && !context.hasPayments
                    ) {
                        // A logged-in user with no payments gets only this dialog, because the
                        // return skips credential checks and every click-type branch.
                        ErrorDialogFactory
                            .createErrorDialog(
                                fragment.requireContext(),
                                R.string.eos_ms_tickeos_msg_missing_payments
                            )
                            .show()
                        return@collect
                    }

                    // If credentials are present, check whether every cart product
                    // has a matching credential.
                    if (!creditList.isEmpty()) {
                        // The cast of cartContext to CartStateHolder throws if the fragment holds
                        // another kind of cart context.
                        val credentialCartProducts: MutableList<Product> = ArrayList()
                        val cartProductsTourtop =
                            (fragment.cartContext as CartStateHolder)
                                .cartStateTourtop.cartPriceRequestBody
                                .cartData
                                .cartProducts ?: listOf()
                        // A product is added once if any credential has its identifier. For
                        // example, 3 products with one credential each give 3 matches, which is
                        // verified.
                        for (credential in creditList) {
                            for (product in cartProductsTourtop) {
                                // Products are matched by reference (===), so two equal but
                                // distinct product objects each count. Two credentials with the
                                // same identifier add one shared product only once. For example, 2
                                // products and credentials A, A give 1 match, so the cart is not
                                // verified.
                                if (product.productIdentifier == credential.identifier &&
                                    credentialCartProducts.none { it === product }
                                ) {
                                    credentialCartProducts.add(product)
                                }
                            }
                        }
                        // An empty product list gives 0 == 0, so it counts as verified.
                        // Credentials that match no product do not lower the count.
                        val credentialsVerified =
                            credentialCartProducts.size == cartProductsTourtop.size
                        // This runs only when credentials exist; with an empty credit list the
                        // earlier verification value is left unchanged.
                        fragment.purchaseSession.setCredentialsVerified(credentialsVerified)
                    }

                    val responseTourtop: PricingResponse? = context.cartPriceResponse
                    when (type) {
                        ClickType.LOGIN -> {
                            /*
                               Proceed depending on the current button state.
                             */
                            when (oldButtonLabel.ordinal) {

                                // The ordinals are compared, so only these four ProceedType values
                                // do anything, and any other value leaves the click unhandled.
                                ProceedType.REGISTERED_PURCHASE.ordinal -> {

                                    /*
                                        Jump right to purchase point.
                                     */
                                    fragment.navigateToPayment()
                                }

                                ProceedType.LOGIN.ordinal -> {

                                    /*
                                        Show the customer data form for the missing account data.
                                     */
                                    val currentResponse =
                                        fragment.viewModel.cartStateFlow.value.cartPriceResponse
                                    // With no current price response, no customer data form is
                                    // shown and the click has no visible effect.
                                    if (currentResponse != null) {
                                        val dialogTourtop =
                                            CustomerDataFragment(currentResponse.accountErrors)
                                        // The product fragment is set as the dialog's target with
                                        // request code 30.
                                        dialogTourtop.setTargetFragment(fragment, 30)

                                        fragment.mainActivity.navigator
                                            .showFragment(dialogTourtop, null, true, "CustomerDataFragment")
                                    }
                                }

                                ProceedType.LOGIN_CONNECT.ordinal -> {

                                    /*
                                        Log in via connect or the native login.
                                     */
                                    val inclSecureButton = fragment.unregisteredButton
                                    // The loading state is turned off first, so the button is not
                                    // left spinning whichever login path is taken.
                                    inclSecureButton.setLoading(false)

                                    val currentBackend = BackendRegistry.getActiveBackend()
                                    // Native login wins whenever it exists; connect login is used
                                    // only when it is the sole option, and with neither an error
                                    // is shown and logged.
                                    if (!currentBackend.hasNativeLogin && currentBackend
                                            .hasConnect
                                    ) {
                                        fragment.mainActivity.navigator.startConnectLogin(
                                            fragment
                                        )
                                    } else if (currentBackend.hasNativeLogin) {
                                        val location = Bundle()
                                        // anonymousPurchaseAllowed picks the login type: PURCHASE
                                        // when it is true, PURCHASE_FORCE_REGISTERED when it is
                                        // false.
                                        if (fragment.viewModel.cartStateFlow.value.cartPriceRequestBody
                                                .cartData.anonymousPurchaseAllowed
                                        ) {
                                            location.putString(
                                                "LOGIN_TYPE_BUNDLE_KEY",
                                                "PURCHASE"
                                            )
                                        } else {
                                            location.putString(
                                                "LOGIN_TYPE_BUNDLE_KEY",
                                                "PURCHASE_FORCE_REGISTERED"
                                            )
                                        }
                                        // The login type is posted under the request key before
                                        // LoginFragment is created and shown.
                                        fragment.mainActivity.navigator.fragmentResults.setFragmentResult(
                                            location,
                                            "LOGIN_TYPE_REQUEST_KEY"
                                        )
                                        val login = LoginFragment()
                                        // Login callbacks go back to this product fragment.
                                        login.loginListener = fragment
                                        fragment.mainActivity.navigator
                                            .showFragment(login, null, true, "LoginFragment")
                                    } else {
                                        ErrorDialogFactory.createErrorDialog(
                                            fragment.requireContext(),
                                            R.string.eos_ms_error_unknown_error_occured
                                        ).show()
                                        Logger2.error(
                                            "ProductFragment",
                                            "No valid login method present"
                                        )
                                    }
                                }

                                ProceedType.CHANGE_USER.ordinal -> {
                                    fragment.clearSession()
                                }
                            }
                        }

                        ClickType.ANONYMOUS -> {
                            // The preference is written before the payment check, so it is
                            // recorded whichever path follows.
                            fragment.viewModel.sharedPrefsWrapper.setBoolean(
                                PreferenceKey.HAS_USER_CLICKED_ANONYMOUS_PURCHASE_AT_LEAST_ONCE,
                                true
                            )
                            /*
                                Anonymous purchase for unregistered users.
                            */
                            val selectedPaymentMethod = fragment.purchaseSession.selectedPaymentMethod
                            val pmid =
                                if (selectedPaymentMethod == null) null else selectedPaymentMethod.id
                            val totalPrice = responseTourtop?.cart?.totalPrice
                            // The check is false when no method is selected, when there is no
                            // response, or when the response has no payment-method list; otherwise
                            // it is true only if one listed id equals the selected id.
                            val paymentMethodExists =
                                if (pmid == null || responseTourtop == null) false else
                                    responseTourtop.paymentMethods?.any { p -> p.id == pmid } ?: false
                            // An unknown total counts as having value, but a zero total does not.
                            val hasValue = totalPrice == null || totalPrice > BigDecimal.ZERO
                            // For example, a selected method missing from the response with a
                            // total of 5.00 opens payment. The same case with a total of 0 clears
                            // the session, and so does a selected method that is present in the
                            // response.
                            if (!paymentMethodExists && hasValue) {
                                fragment.navigateToPayment()
                            } else {
                                fragment.clearSession()
                            }
                        }

                        ClickType.PURCHASE -> {
                            /*
                               Buys product with selected options.
                            */
                            fragment.buyProduct(responseTourtop)
                        }
                    }
                }
            }
    }

    /*
        Depending on the state of isStorableAsFavorite
        we show or hide the favoriteAddButton.
    */
    launch {
        // GONE, unlike INVISIBLE, also removes the button's space from the layout.
        fragment.viewModel.isStorableAsFavorite
            .collect { favouriteStorable: Boolean ->
                if (favouriteStorable) {
                    fragment.favoriteAddButton.visibility = View.VISIBLE
                } else {
                    fragment.favoriteAddButton.visibility = View.GONE
                }
            }
    }

    /*
        Depending on the state of isSavedAsFavorite
        we show or hide the favoriteSaveButton.
    */
    launch {
        fragment.viewModel.isSavedAsFavorite
            .collect { favouriteSaved: Boolean ->
                if (favouriteSaved) {
                    fragment.favoriteSaveButton.visibility = View.VISIBLE
                } else {
                    fragment.favoriteSaveButton.visibility = View.GONE
                }
            }
    }

    /*
        Collect the state of the buttonChangeFlow and
        change the label of the continueButton
        and change the tracking label depending on the
        current state.
    */
    launch {
        // Both the visible label and the tracking label are resolved from string resource ids held
        // in the button state, so they always change together.
        fragment.viewModel.buttonChangeFlow
            .collect { buttonState: ProductProceedButtonState ->
                fragment.continueButton.text = fragment.getString(buttonState.text)
                fragment.trackingContinueLabel = fragment.getString(buttonState.trackingText)
            }
    }

    launch {
        fragment.priceUpdateCoroutine()
    }

    launch {
        fragment.quickCheckoutCoroutine()
    }
}
