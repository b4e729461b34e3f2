/*
 * Shares one async request among all callers of await for as long as the tag from tagProvider
 * stays equal and the validator accepts the stored deferred; otherwise a new request starts in
 * scope. await first checks without the lock, and only on a miss does createDeferred take the
 * lock, check again, and replace the deferred.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SharedDeferredImpl<T>(
    private val scope: CoroutineScope,
    private val validator: DeferredValidator,
    private val tagProvider: suspend () -> Any?,
    private val request: suspend CoroutineScope.() -> T,
) : SharedDeferred<T> {

    private var deferred: Deferred<T>? = null
    /**
     * UNSET never equals a provided tag, so the first await, and the first after
     * invalidatePreviousTag, always starts a request.
     */
    private var tag: Any? = UNSET
    private val lock = Mutex()

    override suspend fun await(): T {
        val currentTag = tagProvider()
        val activeDeferred = tryGetDeferred(currentTag) ?: createDeferred(currentTag)
        return activeDeferred.await()
    }

    /**
     * Resets the stored tag, so the next [await] starts a new request instead of reusing
     * the current deferred. The reset happens under the same [lock] as the deferred replacement.
     */
    suspend fun invalidatePreviousTag() {
        lock.withLock {
            tag = UNSET
        }
    }

    private suspend fun createDeferred(currentTag: Any?): Deferred<T> = lock.withLock {
        // Another caller may have created a matching deferred while this one waited for the lock.
        tryGetDeferred(currentTag)?.let { return it }

        // Waits for the previous request to finish before starting the next, so two requests never
        // run at once.
        deferred?.join()

        val newDeferred = scope.async(block = request)
        tag = currentTag
        deferred = newDeferred
        return newDeferred
    }

    private suspend fun tryGetDeferred(currentTag: Any?): Deferred<T>? {
        val currentDeferred = deferred ?: return null
        if (currentTag != tag) {
            return null
        }
        return currentDeferred.takeIf { validator.isValid(currentDeferred) }
    }
}
