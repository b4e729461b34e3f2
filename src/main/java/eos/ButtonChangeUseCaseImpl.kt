/*
 * Combines five flows into the continue button's state. Whenever any flow emits, the block re-runs
 * with the latest value of each and takes the first matching branch. Nothing is emitted until all
 * five have emitted once.
 */
package eos

import app.core.CartState
import app.core.Category
import app.core.ProceedType
import app.core.ProductProceedButtonState
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Derives the label, tracking label and proceed type of the product's continue button from the
 * cart state: login first, then missing customer data, then payment list or summary.
 */
class ButtonChangeUseCaseImpl {

    companion object {
        @JvmField
        val INITIAL_STATE = ProductProceedButtonState(
            R.string.eos_ms_button_continue,
            R.string.eos_ms_tickeos_tracking_product_button_summary,
            ProceedType.REGISTERED_PURCHASE
        )
    }

    operator fun invoke(
        cartStateFlow: Flow<CartState>,
        isChangeOnExistingProduct: Flow<Boolean>,
        isLoginStepNeeded: Flow<Boolean>,
        productIdFlow: Flow<String>,
        creditFlow: Flow<List<Category>>,
        isMultiProductCart: Boolean
    ): Flow<ProductProceedButtonState> =
        combine(cartStateFlow, isChangeOnExistingProduct, isLoginStepNeeded, productIdFlow, creditFlow) { cartState, fromCart, loginNeeded, productId, credits ->
            val response = cartState.cartPriceResponse
            when {
                loginNeeded -> ProductProceedButtonState(
                    R.string.eos_ms_button_proceed_login,
                    R.string.eos_ms_tickeos_tracking_product_button_login,
                    ProceedType.LOGIN_CONNECT
                )
                // Account errors win over payment: a response that has both yields the
                // customer-data button with ProceedType.LOGIN.
                response != null && response.hasAccountErrors() -> ProductProceedButtonState(
                    R.string.eos_ms_button_proceed_customer_data,
                    R.string.eos_ms_tickeos_tracking_product_button_personal_data,
                    ProceedType.LOGIN
                )
                // Taken only while no payment is chosen and the response offers methods; once
                // cartState.payment is set, the summary branch is reached instead.
                response != null && cartState.payment == null && response.hasPaymentMethods() -> ProductProceedButtonState(
                    R.string.eos_ms_button_proceed_payment_list,
                    R.string.eos_ms_tickeos_tracking_product_button_payment_list,
                    ProceedType.REGISTERED_PURCHASE
                )
                else -> {
                    // The request cart gives the product's identifier and the response cart gives
                    // its price; either lookup may yield null.
                    val cartProduct = cartState.cartPriceRequestBody.cart.find_product_by_guid(productId)
                    val price = response?.cart?.find_product_by_guid(productId)?.price
                    val text = when {
                        // Text order is change on an existing product, then multi-product cart,
                        // then zero price. For example, fromCart true with a price of 0 still gets
                        // cart_changes.
                        fromCart -> R.string.eos_ms_button_proceed_summary_cart_changes
                        isMultiProductCart -> R.string.eos_ms_button_proceed_summary_cart
                        // compareTo is used rather than equals, so a price of 0.00 counts as zero.
                        // A zero price shows the validate text when the product's identifier
                        // matches a credit category.
                        price != null && price.compareTo(BigDecimal.ZERO) == 0 ->
                            if (cartProduct != null && credits.any { it.identifier == cartProduct.productIdentifier }) {
                                R.string.eos_ms_button_proceed_summary_no_cart_validate
                            } else {
                                R.string.eos_ms_button_proceed_summary_no_cart_price_zero
                            }
                        else -> R.string.eos_ms_button_proceed_summary_no_cart
                    }
                    ProductProceedButtonState(text, R.string.eos_ms_tickeos_tracking_product_button_summary, ProceedType.REGISTERED_PURCHASE)
                }
            }
        }
}
