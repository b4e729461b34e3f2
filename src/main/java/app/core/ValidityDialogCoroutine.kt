package app.core

/**
 * The kotlin coroutine implementation of the [ValidityDialogCollector] to observe the validity hint flow of the [ProductFragment]'s view model
 */
internal suspend fun collectValidityDialog(fragment: ProductFragment) {
    // Each emission replaces the shown validity dialog.
    fragment.viewModel.validityHintFlow.collect(ValidityDialogCollector(fragment))
}
