/*
 * Forwards each non-null broadcast Intent into a producer scope, blocking the receiving thread
 * until the channel accepts it or is closed.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class FlowReceiver(
    private val scope: ProducerScope<Intent>
) : BroadcastReceiver() {
    override fun onReceive(
        contex: Context?,
        intent: Intent?
    ) {
        if (intent != null) {
            scope.trySendBlocking(intent)
        }
    }
}
