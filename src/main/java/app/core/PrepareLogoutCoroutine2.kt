/*
 * Calls the library's prepareLogout, then reports success or any thrown error to the listener on
 * the main dispatcher.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun prepareLogout(
    completionListener: CompletionListener3,
) {
    try {
        XiXoAccessor.xiXoLibrary.publicInterface.prepareLogout()

        // результат сообщается в главном потоке
        withContext(Dispatchers.Main) {
            completionListener.onComplete()
        }
    } catch (throwable: Throwable) {
        // Anything thrown, including by onComplete, ends up in onError.
        withContext(Dispatchers.Main) {
            completionListener.onError(throwable)
        }
    }
}
