package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

/**
 * Observes changes to the price flow of the [ProductFragment]'s view model.
 *
 * This [FlowCollector] collects changes to the price flow. The price for the product
 * will be displayed in the price view of the [ProductFragment]. If the price is not existing,
 * the continueBtn will not contain the price text in its content description.
 *
 * @param T    the Price Pair.
 */
internal class PriceCollector<T : Any?>(
    private val fragment: ProductFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null pair and a null amount both lead to an empty price string.
        val price = value as kotlin.Pair<BigDecimal?, String?>?

        val priceAmount = price?.first
        val priceCurrency = price?.second
        val priceString = priceAmount?.let { PriceFormatter.formatPrice(it, priceCurrency) } ?: ""

        val contentDescription = StringBuilder()
        contentDescription.append(
            fragment.getString(R.string.eos_ms_price, priceString)
        )

        fragment.priceView.headlineText =
            fragment.getString(R.string.eos_ms_price_headline)
        // The price text is set before the builder changes, so it never contains the continue
        // label.
        fragment.priceView.setPriceText(contentDescription.toString())
        // Without an amount, the content description is only the continue label and leaves out the
        // empty price text.
        if (priceAmount == null) {
            contentDescription.setLength(0)
            contentDescription.append(fragment.getString(R.string.eos_ms_button_continue))
        } else {
            // Both inserts go to index 0, so the result reads "<continue> - <price text>".
            contentDescription.insert(0, " - ")
            contentDescription.insert(0, fragment.getString(R.string.eos_ms_button_continue))
        }
        fragment.continueButton.setContentDescription(contentDescription)
    }
}
