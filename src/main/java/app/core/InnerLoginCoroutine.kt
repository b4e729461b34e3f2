/*
 * Runs the login on the background dispatcher, then calls the logout callback, if set, on the main
 * dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

suspend fun innerLogin(sessionController: MobileShopSession) {
    val params = sessionController.loginHelper.get()
    withContext(params.dispatchers.background()) {
        performLogin(params)
    }
    val mainDispatcher = sessionController.coDispatchers.main()
    withContext(mainDispatcher) {
        sessionController.logoutCallback?.onLogout()
    }
}
