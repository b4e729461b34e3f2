package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes changes to the result flow of the [ProductFragment]'s view model.
 *
 * This [FlowCollector] collects changes to the result flow. A result is either an error, which
 * is logged and shown in a dialog, or the information that the product was not found.
 *
 * @param T    the event wrapping a [ProductState], either an [ProductState.Error] or a [ProductState.NotFound].
 */
internal class ProductStateCollector<T : Any?>(
    private val fragment: ProductFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not an ConsumableEvent fails here with a
        // ClassCastException.
        val event = value as ConsumableEvent<ProductState>
        if (event.hasContent()) {
            // Take the content and mark the event as handled
            val content = event.content
            event.content = null
            // This cast throws if the content was null, so an event that reports itself unhandled
            // must carry a ProductState.
            val contentIfNotHandled = content as ProductState

            // Only Error and NotFound show a dialog. Any other state is consumed without effect.
            when (contentIfNotHandled) {
                is ProductState.Error -> {
                    Logger2.error("ProductFragment", contentIfNotHandled.throwable)
                    ErrorDialogFactory.createThrowableDialog(
                        fragment.requireContext(),
                        contentIfNotHandled.throwable
                    ).show()
                }
                is ProductState.NotFound -> {
                    val builder = ErrorDialogFactory.createErrorDialog(
                        fragment.requireContext(),
                        R.string.eos_ms_tickeos_product_not_found
                    )
                    // The neutral button hands this fragment to DialogClickListener, so the
                    // button's action works on the current product screen.
                    builder.setNeutralButton(
                        R.string.eos_ms_dialog_set,
                        DialogClickListener(fragment)
                    )
                    builder.show()
                }
            }
        }
    }
}
