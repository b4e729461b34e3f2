package app.core

/**
 * Runs blocks while holding the write lock of a [ReadWriteMutex].
 */
internal class ReadWriteMutexWriteLock(
    private val mutex: ReadWriteMutex,
) {
    /**
     * Run [lock] under the write lock, releasing it on every exit path.
     */
    suspend fun <T> withWriteLock(lock: () -> T): T {
        // The lock is taken before the try, so a failed acquire never calls unlockWrite on a lock
        // that is not held.
        mutex.lockWrite()
        try {
            return lock()
        } finally {
            mutex.unlockWrite()
        }
    }
}
