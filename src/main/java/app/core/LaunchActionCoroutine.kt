/*
 * Loads a favorite by id on the caller's context, then delivers it to the listener on the main
 * dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

internal class LaunchActionCoroutine(
    private val wrapper: ProductActionHandler,
    private val favoriteId: Int,
    private val listener: ResultListener5
) {
    suspend fun run() {
        val favorite = wrapper.favoriteRepository.getById(favoriteId)
        withContext(wrapper.coDispatchers.main) {
            listener.onEvent(favorite)
        }
    }
}
