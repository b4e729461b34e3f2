package app.core

/**
 * The kotlin coroutine implementation of the state collector to observe the result flow of the [ProductFragment]'s view model
 */
internal suspend fun collectProductState(fragment: ProductFragment) {
    // This suspends for as long as the flow runs. Each call creates a new collector.
    fragment.viewModel.resultStateFlow.collect(ProductStateCollector(fragment))
}
