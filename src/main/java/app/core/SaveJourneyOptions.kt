package app.core

/**
 * Collects the current option values, persists them for the view model's source and then sets the
 * saved flag. The loading flag is set for the duration and cleared on every exit path.
 */
internal class SaveJourneyOptions(
    private val viewModel: JourneyOptionsViewModel,
) {
    suspend fun invokeSuspend() {
        // The flag is set before the values are resolved, so the loading state covers collection
        // as well as saving.
        viewModel.isLoading.value = true
        try {
            val optionValues = viewModel.optionsPresenter.resolveOptionValues()
            viewModel.saveJourneyOptionsUseCase.syncAttributes(
                viewModel.source,
                optionValues,
            )
            // This is reached only if the save returns normally. An exception skips it, and
            // finally still clears isLoading.
            viewModel.isSaving.value = true
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
