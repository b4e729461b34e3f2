/*
 * Sets the delete state to Loading, runs the use case, then reports Successful with whether the
 * result equals DeleteResult.Success; cancellation is rethrown, and any other failure records an
 * error and reports Failed.
 */
package app.core

import app.core.DeleteProfileViewModel.DeleteState
import kotlin.coroutines.cancellation.CancellationException

suspend fun DeleteProfileViewModel.startDeletion() {
    try {
        initialState.value = DeleteState.Loading.INSTANCE

        val result = deleteProfileUseCase.execute()

        initialState.value = DeleteState.Successful(result == DeleteResult.Success)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        ListHashUtils.setError(t, loadingState)
        initialState.value = DeleteState.Failed.INSTANCE
    }
}
