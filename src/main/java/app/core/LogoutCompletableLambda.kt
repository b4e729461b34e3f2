package app.core

/**
 * Suspends until [logoutCompletable] has completed.
 */
internal suspend fun awaitLogoutCompletable(logoutCompletable: LogoutCompletable) {
    // No timeout is applied; this waits as long as awaitCompletion does.
    awaitCompletion(logoutCompletable)
}
