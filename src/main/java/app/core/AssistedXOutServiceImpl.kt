/*
 * Runs a persisted countdown that first waits silently and then, inside a final critical window,
 * tells the listeners and publishes progress through the ReportState flow. start reloads the last
 * timestamp and timer end from SharedPreferences and resumes through restoreTimer when the active
 * flag was saved. restoreTimer either schedules a silent wait or calls notify, which starts the
 * critical countdown or notifies indefinitely, depending on config. Timer jobs run in timerScope,
 * and each new job cancels and joins the job held in timerJobRef before it waits. stop, abortTimer
 * and onCriticalTimerComplete clear the saved flags and set the state back to Inactive.
 */
package app.core

import android.content.SharedPreferences
import android.os.SystemClock
import com.siemens.mobility.common.time.DeviceClock
import androidx.core.content.edit
import javax.inject.Provider
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate

class AssistedXOutServiceImpl(
    scope: CoroutineScope,
    internal val config: AppConfig,
    internal val timeProvider: TimeProvider,
    private val deviceClock: DeviceClock,
    internal val sharedPreferences: SharedPreferences,
    internal val beOutDetectionServiceProvider: Provider<BeOutDetectionService>,
    private val xiXoEventLogger: EventLogger
) : AssistedXOutService {
    /**
     * A child SupervisorJob of the injected scope's job, so a failing child does not cancel its
     * siblings, while cancelling the outer scope still cancels this one.
     */
    private val scope: CoroutineScope =
        scope + SupervisorJob(scope.coroutineContext.job)
    /**
     * Recreated on each start and cancelled on stop; while it is null, every timerScope?. launch
     * is skipped.
     */
    private var timerScope: CoroutineScope? = null
    private var eventSource: EnabledListener? = null
    private val listeners = CopyOnWriteArraySet<ProgressCallbacks>()
    /**
     * Holds the latest timer job, so that the next launch and abortTimer can cancel and join it.
     */
    private val timerJobRef = AtomicReference<Job?>()
    private val stateFlow = MutableStateFlow<ReportState>(ReportState.Inactive.INSTANCE)
    override val state: StateFlow<ReportState> = stateFlow.asStateFlow()

    internal var lastTimeStamp: Instant? = null
        private set
    internal var timerEnd: Instant? = null

    /**
     * Cancelling timerScope first stops pending launches; abortTimer then waits for the last job
     * before the end time and the delayed flag are cleared.
     */
    override suspend fun stop() {
        timerScope?.cancel()
        abortTimer()
        setTimerEnd(null)
        setDelayed(false)
    }

    override suspend fun start(source: BeOutNotifier2) {
        this.eventSource = source
        timerScope?.cancel()
        timerScope = this.scope + Job(this.scope.coroutineContext.job)

        // -1 marks a missing key, which is read back as null.
        val nowStamp = sharedPreferences.getLong(LAST_TIME_STAMP_KEY, -1L)
        val now = if (nowStamp == -1L) {
            null
        } else {
            Instant.ofEpochMilli(nowStamp)
        }
        val endStamp = sharedPreferences.getLong(TIMER_END_KEY, -1L)
        val end = if (endStamp == -1L) {
            null
        } else {
            Instant.ofEpochMilli(endStamp)
        }
        setLastTimeStamp(now)
        setTimerEnd(end)

        // A timer is resumed only when the active flag was saved and an end time exists.
        if (sharedPreferences.getBoolean(BEOUT_TIMER_ACTIVE_KEY, false)) {
            if (end != null) {
                restoreTimer(timeProvider.now(), end)
            }
        }

        // Launched only after the saved values are loaded into the fields.
        timerScope?.launch {
            AssistedXOutStart(this@AssistedXOutServiceImpl).start()
        }
    }

    override suspend fun delayTimer() {
        val delay = config[BeOutConfig2.xOutTimerDelay]
        xiXoEventLogger.logAlgorithmicBeoutDelay()
        // Only a Notifying state is extended, and a non-positive delay leaves it unchanged; with a
        // delay of 60 and an end of 10:00:00, the new end is 10:01:00.
        when (val value = stateFlow.value) {
            is ReportState.Notifying -> {
                if (delay <= 0) {
                    return
                }
                val oldEnd = timerEnd ?: return
                val newEnd = oldEnd.plusSeconds(delay.toLong())
                stateFlow.value = ReportState.RunningSilently.INSTANCE
                // The saved delayed flag is read by onCriticalTimerComplete and passed to
                // eventSource.setEnabled.
                setDelayed(true)
                withContext(Dispatchers.Main) {
                    listeners.forEach {
                        it.onStarted()
                    }
                }
                restoreTimer(timeProvider.now(), newEnd)
            }
            else -> {

            }
        }
    }

    internal suspend fun restoreTimer(now: Instant, end: Instant) {
        sharedPreferences.edit{
            putBoolean(BEOUT_TIMER_ACTIVE_KEY, true)
        }
        setTimerEnd(end)
        // The window setting is in seconds; with a 30 s window and an end 120 000 ms away,
        // millisecondsOver is 90 000, so the code waits silently until end minus 30 s; at 20 000
        // ms away the result is -10 000 and notify runs at once.
        val window = config[BeOutConfig2.xOutTimerCriticalWindow] * 1000L
        val millisecondsOver = now.until(end, ChronoUnit.MILLIS) - window
        if (millisecondsOver > 0) {
            val timerStart = end.minusMillis(window)
            this.stateFlow.value = ReportState.RunningSilently.INSTANCE
            timerScope?.run {
                val previousJob = timerJobRef.get()
                timerJobRef.set(
                    launch {
                        // The previous timer job has to be finished before this one continues.
                        previousJob?.cancelAndJoin()
                        delay(timeProvider.now().until(timerStart, ChronoUnit.MILLIS))
                        // timerEnd is read again when the wait ends, so a changed end is used, and
                        // a cleared end ends the job.
                        notify(timerEnd ?: return@launch)
                    }
                )
            }
            return
        }
        notify(end)
    }

    private suspend fun notify(end: Instant) {
        // This config flag chooses between a timed critical countdown and notifying without end.
        if (config[BeOutConfig2.xOutTimerBeOutOnTimeOut]) {
            startCriticalTimer(end)
        } else {
            this.stateFlow.value = ReportState.NotifyingIndefinitely.INSTANCE
            notifyXOutImminent(Long.MAX_VALUE)
        }
    }

    private suspend fun notifyXOutImminent(millisUntilFinished: Long) {
        val severe = config[BeOutConfig2.xOutTimerBeOutOnTimeOut]
        if (severe) {
            xiXoEventLogger.logAlgorithmicBeoutNotification()
        } else {
            xiXoEventLogger.logAssistedCheckoutNotification()
        }
        withContext(Dispatchers.Main) {
            listeners.forEach {
                it.onCompleted()
            }
        }
    }

    private suspend fun onCriticalTimerComplete() {
        stateFlow.value = ReportState.Inactive.INSTANCE
        sharedPreferences.edit {
            putBoolean(BEOUT_TIMER_ACTIVE_KEY, false)
        }
        setTimerEnd(null)
        setLastTimeStamp(null)
        // Read before setDelayed(false) below, so it reflects whether delayTimer ran during this
        // cycle.
        val isDelayed = sharedPreferences.getBoolean(DELAYED_KEY, false)
        withContext(Dispatchers.Main) {
            eventSource?.setEnabled(isDelayed)
            listeners.forEach {
                it.onCancelled()
            }
        }
        setDelayed(false)
    }

    internal suspend fun abortTimer() {
        sharedPreferences.edit {
            putBoolean(BEOUT_TIMER_ACTIVE_KEY, false)
        }
        // The atomic swap returns the old state, so listeners get onStarted only when something
        // was actually active.
        val previous = stateFlow.getAndUpdate {
            ReportState.Inactive.INSTANCE
        }
        if (previous != ReportState.Inactive.INSTANCE) {
            setLastTimeStamp(null)
            withContext(Dispatchers.Main) {
                listeners.forEach {
                    it.onStarted()
                }
            }
        }
        // Returns early when no job is stored.
        val oldJob = timerJobRef.getAndSet(null) ?: return
        oldJob.cancelAndJoin()
    }

    internal fun setDelayed(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(DELAYED_KEY, value)
        }
    }

    internal fun setLastTimeStamp(value: Instant?) {
        this.lastTimeStamp = value
        sharedPreferences.edit {
            if (value == null) {
                remove(LAST_TIME_STAMP_KEY)
            } else {
                putLong(LAST_TIME_STAMP_KEY, value.toEpochMilli())
            }
        }
    }

    private fun setTimerEnd(value: Instant?) {
        this.timerEnd = value
        sharedPreferences.edit {
            if (value == null) {
                remove(TIMER_END_KEY)
            } else {
                putLong(TIMER_END_KEY, value.toEpochMilli())
            }
        }
    }

    private suspend fun startCriticalTimer(end: Instant) {
        // Works on elapsed-realtime milliseconds; with nowElapsed 5 000 000 and the end 45 000 ms
        // away, elapsedTarget is 5 045 000.
        val nowElapsed = SystemClock.elapsedRealtime()
        val now = timeProvider.instantAt(nowElapsed)
        val millisUntil = now.until(end, ChronoUnit.MILLIS)
        // An end time that has already passed completes the timer at once.
        if (millisUntil <= 0) {
            onCriticalTimerComplete()
            return
        }
        val elapsedTarget = nowElapsed + millisUntil
        var previous = stateFlow.value
        // The compare-and-set loop swaps in Notifying and keeps the exact state it replaced.
        while (!stateFlow.compareAndSet(
                previous, ReportState.Notifying(elapsedTarget)
            )
        ) {
            previous = stateFlow.value
        }
        // Notify listeners only if not already running to prevent sending notification twice.
        if (previous !is ReportState.Notifying) {
            notifyXOutImminent(millisUntil)
        }
        timerScope?.run {
            val previousJob = timerJobRef.get()
            timerJobRef.set(
                launch {
                    // The previous timer job has to be finished before this one continues.
                    previousJob?.cancelAndJoin()
                    // Waits through deviceClock for elapsedTarget, then completes the timer.
                    deviceClock.awaitDeviceClock(elapsedTarget, 30.seconds)
                    onCriticalTimerComplete()
                }
            )
        }
    }

    companion object {
        /**
         * Keys carry the class name as a prefix, so they stay apart from other entries in the
         * shared preferences file.
         */
        private val LAST_TIME_STAMP_KEY: String = AssistedXOutServiceImpl::class.java.name + ".last_time_stamp"
        private val TIMER_END_KEY: String = AssistedXOutServiceImpl::class.java.name + ".timer_end"
        private val DELAYED_KEY: String = AssistedXOutServiceImpl::class.java.name + ".delayed"
        internal val BEOUT_TIMER_ACTIVE_KEY = AssistedXOutServiceImpl::class.java.name + ".beout_timer_active"
    }
}
