package app.core

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Observes changes to the session flow of the [ProductFragment]'s view model.
 *
 * This [FlowCollector] collects changes to the session for the product which is currently
 * selected. On the first session it creates the field views related to this product, it
 * refreshes the options menu and it shows or hides the navigation buttons depending on
 * whether the product can be sold.
 *
 * @param T    the BaseProduct
 */
internal class BlockCollector<T : Any?>(
    private val fragment: ProductFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast fails on null. collectBlocks filters nulls out before they reach this
        // collector.
        val baseProduct = value as BaseProduct

        fragment.activity?.invalidateOptionsMenu()
        fragment.emptyView.visibility = View.GONE

        val formHandler: ProductForm

        // Field views and the form handler are built only once per view. Later emissions reuse
        // fieldHandler and do not reload the items.
        if (!fragment.viewsInitialized) {
            fragment.inflationArea.removeAllViews()
            val layoutFieldContainer = LayoutFieldContainer(
                fragment,
                fragment.inflationArea,
                false
            )
            fragment.layoutFieldContainer = layoutFieldContainer
            layoutFieldContainer.load(baseProduct.items)
            // new view -> new fields
            formHandler = ProductForm(
                fragment.activity,
                fragment.layoutFieldContainer!!.fields,
                baseProduct,
                fragment
            )
            fragment.fieldHandler = formHandler

            fragment.viewsInitialized = true
        } else {
            // handler already assigned
            formHandler = fragment.fieldHandler!!
        }

        // Any earlier ShowProductCoroutine is cancelled, so at most one stays referenced by
        // pendingCallback.
        if (fragment.pendingCallback != null) {
            fragment.pendingCallback!!.cancel()
        }

        // The job runs in the view lifecycle scope and is cancelled when the view is destroyed.
        fragment.pendingCallback = fragment.viewLifecycleOwner.lifecycleScope
            .launch(block = ShowProductCoroutine(fragment, formHandler))

        // The session is read from the flow's current value, not from the emitted product.
        val session = fragment.viewModel.sessionStateFlow.value
        // saveToCart is captured and written back, so the visibility changes in between cannot
        // leave it altered.
        val wasSaveToCart = fragment.saveToCart
        if (session == null || session.isUnsaleable) {
            fragment.navigationContainer.visibility = View.GONE
        } else {
            fragment.navigationContainer.visibility = View.VISIBLE
            fragment.continueButton.visibility = View.VISIBLE
            fragment.quickCheckoutContainer.visibility = View.GONE
        }
        fragment.saveToCart = wasSaveToCart
        // Every session emission resets the consent state with no transaction.
        fragment.updateCustomerConsent(null as CheckoutTransaction?)
    }
}
