/*
 * Switches from the current backend to the requested configuration through the backend change use
 * case, then reports the outcome to every registered sync listener on the main thread.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackendChangeExecutor(private val context: Context, private val changeRequest: BackendConfig) {

    suspend fun execute() {

        val currentBackend = BackendRegistry.currentBackend

        // runCatching turns any exception thrown by the change into a failed result, so listeners
        // learn of it instead of the caller.
        val result = runCatching {
            ServiceLocator.get(context).backendChangeUseCase.changeBackend(currentBackend, changeRequest)
        }

        withContext(Dispatchers.Main) {

            val exception = result.exceptionOrNull()

            if (exception == null) {

                // A result other than SUCCESS with no exception notifies no listener.
                if (result.getOrNull() is BackendChangeUseCaseImpl.BackendChangeResult.SUCCESS) {

                    BackendSyncRegistry.getListeners().forEach {
                        it.onBackendChanged()
                    }
                }
            } else {
                BackendSyncRegistry.getListeners().forEach {
                    it.onBackendChangeFailed(exception)
                }
            }
        }
    }

}
