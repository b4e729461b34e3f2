/*
 * Turns activity-recognition results into a shared Kotlin flow that is active only while someone
 * collects it. The first subscriber registers a broadcast PendingIntent for updates every 10
 * seconds. Events handed to onResult go into an internal buffer and are relayed to collectors.
 * Registration is removed when collection ends. Upstream failures are wrapped as Result values so
 * they can pass through shareIn, then rethrown to every subscriber by the final map. The flow also
 * passes through a watchdog given one- and three-minute durations, whose complaints go to the
 * event logger.
 */
package app.core

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.ActivityRecognition
import de.rendavia.xixo.sdk.internal.common.watchdog
import de.rendavia.xixo.sdk.internal.xixo.sensor.activity.gms.GmsActivityBroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.tasks.await
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GmsActivityService(
    private val context: Context,
    scope: CoroutineScope,
    private val eventLogger: EventLogger,
) : ActivitySource, ResultCallback4 {
    private val activityClient = ActivityRecognition.getClient(context)

    /**
     * Has no replay, so events delivered while nobody collects are dropped. Up to 16 extra events
     * can queue for slow collectors before tryEmit fails and the event is lost.
     */
    private val eventFlow = MutableSharedFlow<ActivityEvent>(extraBufferCapacity = 16)

    @SuppressLint("MissingPermission")
    private val activityFlow: Flow<ActivityEvent> = flow<kotlin.Result<ActivityEvent>> {
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            982568742,
            Intent(context, GmsActivityBroadcastReceiver::class.java),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 the mutability flag must be given explicitly. The intent is
                // mutable so the system can add its result extras on delivery.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            },
        )
        // Suspends until registration completes. If registration fails, the exception ends the
        // flow before the try block and reaches onCompletion.
        activityClient.requestActivityUpdates(10_000L, pendingIntent).await()
        try {
            emitAll(eventFlow.map { kotlin.Result.success(it) })
        } finally {
            // Updates are only requested while someone collects the flow.
            activityClient.removeActivityUpdates(pendingIntent)
        }
    }
        .onCompletion { cause ->
            if (cause != null) {
                // Wraps the error so it crosses shareIn as a value. The trailing getOrThrow
                // rethrows it in each collector.
                emit(kotlin.Result.failure(cause))
            }
        }
        .watchdog(
            1.toDuration(DurationUnit.MINUTES),
            3.toDuration(DurationUnit.MINUTES),
        ) { complaint ->
            eventLogger.logFlowError("GmsActivityService", "activity", complaint)
        }
        .shareIn(
            scope, SharingStarted.WhileSubscribed(0, 0)
        )
        .map { result -> result.getOrThrow() }

    override fun onResult(event: ActivityEvent) {
        // tryEmit never suspends, so this can be called from a non-coroutine callback.
        eventFlow.tryEmit(event)
    }

    override fun getActivityFlow(): Flow<ActivityEvent> = activityFlow
}
