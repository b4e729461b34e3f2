/*
 * Reacts to each checkout transaction by finding the cart entry for the view model's current
 * product id and pushing its data into the form and price UI. The entry's credit amount is copied
 * onto every form field, and account errors clear saveToCart. The price is formatted into the
 * price view and the continue button's content description, and the entry's corrections go to the
 * fieldHandler. A null transaction is ignored entirely, including the autoRefresh reset at the
 * end.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

/**
 * Collects checkout transactions and updates the credit amount of the fields, the price view,
 * the content description of the continueBtn and the corrections of the fields for the
 * current product.
 *
 * @param T    the [CheckoutTransaction].
 */
internal class OfferCollector<T : Any?>(
    private val fragment: ProductFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val cr = value as CheckoutTransaction?

        if (cr != null) {
            val product = cr.getCart().findProduct(fragment.viewModel.productIdState.value as String?)
            if (product != null && product.hasCreditAmount()) {
                // Before the views are initialized fieldHandler is null, so the list is empty and
                // no field receives a credit amount.
                val fields = fragment.fieldHandler?.allFields ?: emptyList<IFormField>()

                for (formField in fields) {
                    formField.creditAmount = product.creditAmount
                }
            }
            if (cr.hasAccountErrors()) {
                // Only account errors touch saveToCart here, and only to clear it; nothing in this
                // method sets it back to true.
                fragment.saveToCart = false
            }

            val restoredProduct = cr.getCart()?.findProduct(
                fragment.viewModel.productIdState.value as String?
            )
            if (restoredProduct != null) {
                val productSubtotal = restoredProduct.price
                val currency = restoredProduct.currency
                // A null price yields an empty formatted string, so the price view still shows the
                // eos_ms_price text, filled with an empty argument.
                val priceFormatted = productSubtotal?.let { PriceFormatter.format(it, currency) } ?: ""
                val contentDescription = StringBuilder()
                contentDescription.append(
                    fragment.getString(R.string.eos_ms_price, priceFormatted)
                )

                fragment.priceView.headlineText =
                    fragment.getString(R.string.eos_ms_price_headline)
                fragment.priceView.setPriceText(contentDescription.toString())
                // With a price, two inserts at index 0 build continue label + " - " + price text,
                // so "P" becomes "Continue - P" if the label is "Continue". Without a price, the
                // buffer is cleared to the continue label alone.
                if (productSubtotal == null) {
                    contentDescription.setLength(0)
                    contentDescription.append(fragment.getString(R.string.eos_ms_button_continue))
                } else {
                    contentDescription.insert(0, " - ")
                    contentDescription.insert(0, fragment.getString(R.string.eos_ms_button_continue))
                }
                fragment.continueButton.setContentDescription(contentDescription)

                if (fragment.autoRefresh) {
                    restoredProduct.hasErrors()
                }

                fragment.fieldHandler?.handleCorrections(restoredProduct.corrections)
            } else {
                // No product in the cart for the current product id
                Objects.toString(fragment.viewModel.productIdState.value)
            }
            // Reset for every non-null transaction, whether or not the product was found in the
            // cart.
            fragment.autoRefresh = false
        }
    }
}
