package app.core

import kotlinx.coroutines.flow.filterNotNull

/**
 * The kotlin coroutine implementation of the state collector to observe the session flow of the [ProductFragment]'s view model
 */
internal suspend fun collectBlocks(fragment: ProductFragment) {
    // Filtering out nulls keeps the non-null cast in BlockCollector from failing.
    fragment.viewModel.sessionStateFlow.filterNotNull().collect(BlockCollector(fragment))
}
