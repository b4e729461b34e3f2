package app.core

/**
 * The kotlin coroutine implementation of the [QuickCheckoutCollector] to observe the quick checkout flow of the [ProductFragment]'s view model
 */
internal suspend fun collectQuickCheckout(fragment: ProductFragment) {
    // Every emission re-runs the full reset before the result is applied.
    fragment.viewModel.quickCheckoutButtonFlow.collect(QuickCheckoutCollector(fragment))
}
