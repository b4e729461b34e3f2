package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

internal suspend fun ensureStarted(signals: Channel<Unit>) {
    // for each signal, apply notifications only when the global snapshot has modified state
    signals.consumeEach {
        // Only the check runs under the lock. Notifications are sent after it is released.
        val shouldSync = synchronized(lock) {
            val globalSnapshot = currentGlobalSnapshot.get()
            globalSnapshot.modified?.isNotEmpty() == true
        }
        if (shouldSync) {
            sendApplyNotifications()
        }
    }
}
