package app.core

suspend inline fun <T> ReadWriteMutex.withReadLock(action: () -> T): T {
    // The lock is taken outside try, so a failed lock is never unlocked.
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}
