/*
 * Runs logoutUseCase, publishes any Throwable through mutableAccount, and clears loading in
 * finally.
 */
package app.core

suspend fun ProfileViewModel.onLogout() {
    try {
        mutableLoading.value = true
        logoutUseCase()
    } catch (ex: Throwable) {
        mutableAccount.value = ConsumableEvent(ex)
    } finally {
        mutableLoading.value = false
    }
}
