package app.core

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes changes to the active request count flow of the [ProductFragment]'s view model.
 *
 * This [FlowCollector] collects changes to the loading flow. The flow defines
 * if a request is currently processed. While a request is running, the buttons show
 * a loading state, the quick checkout container and the favourite buttons are disabled
 * and the price view is hidden.
 *
 * @param T    the Integer value which defines the active requests.
 */
internal class LoadingStateCollector<T : Any?>(
    private val fragment: ProductFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value is a count of active requests. Only a count above zero means loading, and a
        // non-Number value fails the cast.
        val isLoading = (value as Number).toInt() > 0

        fragment.continueButton.isLoading = isLoading
        fragment.unregisteredButton.isLoading = isLoading
        fragment.quickCheckoutContainer.setLoading(isLoading)
        fragment.quickCheckoutContainer.isEnabled = !isLoading
        fragment.favoriteAddButton.isEnabled = !isLoading
        fragment.favoriteSaveButton.isEnabled = !isLoading

        // The price view is hidden while loading and shown again as soon as the count drops to
        // zero.
        fragment.priceView.setVisibility(if(isLoading) View.GONE else View.VISIBLE)
        fragment.setFieldsLoading(isLoading)
    }
}
