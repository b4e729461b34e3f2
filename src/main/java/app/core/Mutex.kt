/*
 * Runs an action under the read lock and releases it even on a throw.
 */
package app.core

internal suspend inline fun <T> ReadWriteMutex.withReadLock(action: () -> T): T {
    lockRead()
    try {
        return action()
    } finally {
        unlockRead()
    }
}
