/*
 * Cold flow of broadcast intents: each collection registers its own receiver for the filter and
 * unregisters it when the collection ends.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The broadcasts matching the filter, received while the flow is collected.
 */
fun Context.receiveBroadcasts(filter: IntentFilter): Flow<Intent> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // trySend never suspends inside onReceive; if the buffer is full, the intent is
            // dropped.
            trySend(intent)
        }
    }
    registerReceiver(receiver, filter)
    // Keeps the flow open until the collector cancels, then unregisters the receiver.
    awaitClose { unregisterReceiver(receiver) }
}
