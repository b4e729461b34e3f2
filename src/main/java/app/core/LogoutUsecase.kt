/*
 * Logs the user out by deactivating first, then running the injected logout action or, when the
 * provider yields null, the session repository's logout.
 */
package app.core

import de.rendavia.cibo.exception.DeactivationException
import de.rendavia.cibo.usecase.logout.LogoutException
import javax.inject.Inject
import javax.inject.Provider

public class LogoutUsecase @Inject constructor(
    private val loginManager: SessionRepository,
    private val deactivateUsecase: DeactivationService,
    private val logoutFunction: Provider<(suspend () -> Unit)?>,
) {

    public suspend fun logout() {
        try {
            // Runs first, so a failed deactivation skips both logout paths.
            deactivateUsecase.deactivate()
            // The provider is queried on each call, so the chosen action can differ between
            // logouts.
            val additionalAction = logoutFunction.get()
            if (additionalAction == null) {
                loginManager.logout()
            } else {
                additionalAction.invoke()
            }
        } catch (e: DeactivationException) {
            // Only DeactivationException is translated; other exceptions propagate unchanged.
            throw LogoutException(
                when (e.reason) {
                    DeactivationException.Reason.CiboBusy -> LogoutError.Busy
                    DeactivationException.Reason.CheckedIn -> LogoutError.Disabled
                },
            )
        }
    }
}
