/*
 * Deletes the current user's account on the given dispatcher, then logs out and returns Success.
 * reset does nothing.
 */
package app.core

import de.rendavia.mobility.auth.api.NotAuthenticatedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Deletes the signed-in customer's account at the mobile API, then ends the session.
 */
internal class MobileApiDeleteProfileUseCase(
    private val accountManagementApi: AccountManagementApi,
    private val loginManager: SessionRepository,
    private val dispatcher: CoroutineDispatcher,
) : DeleteProfileUseCase {

    override fun reset() = Unit

    override suspend fun execute(): DeleteResult = withContext(dispatcher) {
        // With no stored user id, NotAuthenticatedException is thrown before any request. A
        // failing deleteAccount also skips the logout.
        accountManagementApi.deleteAccount(loginManager.userIdLiveData.value ?: throw NotAuthenticatedException())
        loginManager.logout()
        DeleteResult.Success
    }
}
