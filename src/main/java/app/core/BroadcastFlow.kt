package app.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A [Flow] of [Intent] that is sent to a receiver with the provided [IntentFilter]
 */
fun broadcastReceiverFlow(
    context: Context,
    filter: IntentFilter
): Flow<Intent> = callbackFlow {
    // callbackFlow keeps the receiver registered only while the flow is collected.
    val receiver = FlowReceiver(this)
    // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver.
    ContextCompat.registerReceiver(
        context,
        receiver,
        filter,
        null,
        null,
        ContextCompat.RECEIVER_NOT_EXPORTED
    )

    // Unregisters when collection stops, so the receiver does not outlive its collector.
    awaitClose { context.unregisterReceiver(receiver) }
}
