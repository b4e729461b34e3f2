package app.core

/**
 * The kotlin coroutine implementation of the [LoadingStateCollector] to observe the active request count flow of the [ProductFragment]'s view model
 */
internal suspend fun collectLoadingState(fragment: ProductFragment) {
    // This suspends for the flow's lifetime and applies every count change.
    fragment.viewModel.activeRequestCountFlow.collect(LoadingStateCollector(fragment))
}
