package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Any number of readers at once, or one writer alone.
 */
internal class ReadWriteMutex {
    private val readerCountMutex = Mutex()
    private val writeMutex = Mutex()
    private var readers = 0

    suspend fun lockRead() {
        readerCountMutex.withLock {
            // The first reader holds the write lock for all readers.
            if (readers == 0) {
                writeMutex.lock()
            }
            readers++
        }
    }

    suspend fun unlockRead() {
        readerCountMutex.withLock {
            readers--
            if (readers == 0) {
                writeMutex.unlock()
            }
        }
    }

    suspend fun lockWrite() {
        writeMutex.lock()
    }

    fun unlockWrite() {
        writeMutex.unlock()
    }
}
