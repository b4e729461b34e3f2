package app.core

/**
 * The kotlin coroutine implementation of the [PriceCollector] to observe the price flow of the [ProductFragment]'s view model
 */
internal suspend fun collectPriceUpdates(fragment: ProductFragment) {
    // This suspends for the flow's lifetime and renders every price emission.
    fragment.viewModel.priceFlow.collect(PriceCollector(fragment))
}
