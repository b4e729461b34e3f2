package app.core

import app.core.DeleteProfileViewModel.DeleteState

suspend fun DeleteProfileViewModel.startDeletion() {
    try {
        initialState.value = DeleteState.Failed

        val result = deleteProfileUseCase.execute()

        // Successful carries whether the use case returned DeleteResult.Success.
        initialState.value = DeleteState.Successful(result == DeleteResult.Success)
    } catch (t: Throwable) {
        setError(t, loadingState)
        initialState.value = DeleteState.Loading
    }
}
