package app.core

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the current animator duration scale each time the channel signals a change.
 * The observer stays registered while collecting and is unregistered afterwards.
 */

internal class AnimationScaleCollector(private val contentResolver: ContentResolver, private val settingsUri: Uri, private val observer: ContentObserver, private val channel: Channel<Unit>, private val context: Context) : suspend (FlowCollector<Float>) -> Unit {
    public  override suspend fun invoke(collector: FlowCollector<Float>) {
            // Registering before the loop means changes signalled while the first receive is
            // pending are not lost.
            contentResolver.registerContentObserver(settingsUri, false,
                observer)
            try {
                // Each signal triggers one fresh read, so nothing is emitted until the first
                // signal arrives.
                for (signal in channel) {
                    // Falls back to 1f when the setting is absent.
                    collector.emit(Settings.Global.getFloat(context.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
                }
            } finally {
                // Runs on cancellation too, so collection never leaves the observer registered.
                contentResolver.unregisterContentObserver(observer)
            }
        }
}
