/*
 * Restores the presenter's option values from the first persisted emission for the view model's
 * source.
 */
package app.core

import kotlinx.coroutines.flow.first

class ResetToSavedValuesJob(private val viewModel: JourneyOptionsViewModel) {
    suspend fun reset() {
        val presenter = viewModel.optionsPresenter
        val persisted = viewModel.journeyOptionsUseCase.observe(viewModel.source).first()
        presenter.pruneInvalidOptions(persisted).also { pruned ->
            if (!pruned) {
                presenter.optionValuesState.value = persisted
            }
        }
    }
}
