/*
 * Applies a peer's HTTP/2 SETTINGS to its connection as a task. It merges them into the current
 * peer settings, publishes the result and queues a listener task. It then writes the
 * acknowledgement and shifts each open stream's write window by the change in initial window size.
 * Holding the writer lock and then the connection lock keeps the settings swap and the
 * acknowledgement in one ordered step.
 */
package app.core

import java.io.IOException
import kotlin.jvm.internal.Ref.ObjectRef
import com.google.android.gms.tasks.Task

internal class SettingsUpdateTask(
    name: String,
    private val handler: Http2Connection.ReaderRunnable,
    private val settings: Settings
) : Task(name, true) {
    /**
     * Always false, so runOnce always merges the new settings over the previous ones instead of
     * replacing them.
     */
    private val ack = false

    override fun runOnce(): Long {
        var newSettings = this.settings

        val reader = this.handler
        val clearPrevious = this.ack

        val newSettingsRef = ObjectRef<Settings>()
        var delta = 0L
        var streams: Array<Http2Stream>? = null

        synchronized(reader.owner.writer) {
            synchronized(reader.owner) {
                val previo: Settings = reader.owner.peerSettings

                if (!clearPrevious) {
                    val s = Settings()
                    s.merge(previo)
                    s.merge(newSettings)
                    newSettings = s
                }

                newSettingsRef.element = newSettings

                // Example: an initial window of 65535 before and 131070 after gives a delta of
                // 65535. Streams are snapshotted only when the delta is nonzero and streams exist.
                delta = newSettingsRef.element.initialWindowSize.toLong() -
                    previo.initialWindowSize

                if (delta != 0L && reader.owner.streams.isNotEmpty()) {
                    streams = reader.owner.streams.values.toTypedArray()
                }

                reader.owner.peerSettings = newSettingsRef.element
                reader.owner.settingsListenerQueue.schedule(
                    RunnableTask(
                        " onSettings" + reader.owner.connectionName,
                        reader.owner,
                        newSettingsRef
                    ),
                    0L
                )
            }

            // An IOException while writing the acknowledgement fails the whole connection instead
            // of leaving runOnce.
            try {
                val outbound = reader.owner.writer
                val settingsRef = newSettingsRef
                outbound.applyAndAckSettings(settingsRef.element)
            } catch (e: IOException) {
                reader.owner.failConnection(e)
            }
        }

        // Grow each open stream's write window by the change of the initial window size
        val streamsLocal = streams
        if (streamsLocal != null) {
            for (st in streamsLocal) {
                // A negative delta shrinks the window and wakes no one; a positive one wakes the
                // threads waiting on that stream.
                synchronized(st) {
                    st.writeBytesMaximum += delta
                    if (delta > 0L) {
                        (st as Object).notifyAll()
                    }
                }
            }
        }

        return -1L
    }
}
