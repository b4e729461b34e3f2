/*
 * Converts elapsed-realtime readings into wall-clock instants, using a network time reference held
 * in a state flow. At start the reference is loaded from the store, and network refreshes replace
 * it. Each read checks whether the reference is missing or stale and, if so, starts one background
 * network query. At most one query runs at a time, guarded by an atomic compare-and-set.
 * ensureTrustLevel lets a caller suspend until such a query finishes.
 */
package app.core

import de.rendavia.networktime.TimeSyncException
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class TimeProviderImpl(
    private val clock: WallClock,
    private val stateStore: TimeStateStore,
    private val timeSource: NtpRequestHelper,
    scope: CoroutineScope,
) : TimeProvider {
    private val state: MutableStateFlow<TimeReference?> = MutableStateFlow(null)
    private val scope: CoroutineScope
    /**
     * Holds the latest network query; while it is active, new sync requests reuse it instead of
     * starting another.
     */
    private val currentRequestJob = AtomicReference<Deferred<Unit>>()
    private val initJob: Job

    override val implicitUpdatedFlow: Flow<TimeSnapshot>

    init {
        val job = scope.coroutineContext.job
        // A supervisor child of the caller's job: a failed query doesn't cancel the caller's
        // scope, but cancelling that scope stops these jobs.
        val jobScope = scope + SupervisorJob(job)
        this.scope = jobScope + CoroutineExceptionHandler { _, _ -> }
        initJob = this.scope.launch {
            // Only fills state if it is still null, so a network result that arrived first is not
            // overwritten by the stored one.
            state.compareAndSet(null, stateStore.getTimeReference())
        }
        implicitUpdatedFlow = TimeProviderFlow(state)
    }

    private suspend fun refreshState() {
        val reference = timeSource.queryNtpServers()
        state.value = reference
        stateStore.saveNewTimeReference(reference)
        // State now holds a fresh reference, so the pending store load is no longer needed.
        initJob.cancel()
    }

    override fun instantAt(elapsedRealtimeMillis: Long): Instant {
        val value = state.value ?: TimeReference.EMPTY
        if (needsSync(value)) {
            ensureSynchronizing()
        }
        val instant: Instant
        // For elapsed-realtime-based references the instant comes straight from the offset.
        // Example: network 1,000,000, elapsed 200, request 500 gives 1,000,300.
        if (value.trustLevel >= TimeTrustLevel.SAME_BOOT_SOFT) {
            instant = Instant.ofEpochMilli(value.networkTimestamp - value.elapsedRealtime + elapsedRealtimeMillis
            )
        } else {
            val current = instantOf(value)
            // Otherwise the current instant is shifted back by how long ago the requested elapsed
            // time was.
            instant = current.minusMillis(clock.elapsedRealtime() - elapsedRealtimeMillis)
        }
        return instant
    }

    override fun getTrustLevel(): TimeTrustLevel {
        val timeReference = state.value
        return if (timeReference != null) timeReference.trustLevel else TimeTrustLevel.SYSTEM_TIME
    }

    override fun refresh() {
        val timeReference: TimeReference? = state.value
        if (needsSync(timeReference)) {
            ensureSynchronizing()
        }
    }

    override suspend fun ensureTrustLevel(level: TimeTrustLevel) {
        var trust: TimeTrustLevel
        val current = state.value
        if (current != null) {
            trust = current.trustLevel
        } else {
            ensureSynchronizing()
            // Waits for the stored reference to load; join also returns if a refresh cancelled
            // that load.
            initJob.join()
            val value = state.value
            trust = if (value != null) value.trustLevel else TimeTrustLevel.SYSTEM_TIME
        }
        if (trust >= level) return
        try {
            ensureSynchronizing()
            // Any failure of the query surfaces here; cancellation is rethrown unchanged and all
            // other errors are wrapped.
            currentRequestJob.get().await()
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            throw TimeSyncException(th)
        }
    }

    override fun now(): Instant {
        val value = state.value
        if (needsSync(value)) {
            ensureSynchronizing()
        }
        return instantOf(value ?: TimeReference.EMPTY)
    }

    fun instantOf(reference: TimeReference): Instant {
        val epochMilli =
            when (reference.trustLevel.ordinal) {
                0 -> clock.currentTimeMillis()
                // System-offset trust: applies the network-minus-system offset to the current wall
                // clock.
                1 -> reference.networkTimestamp - reference.systemTimestamp + clock.currentTimeMillis()
                // Higher trust levels apply the network-minus-elapsed offset to the monotonic
                // clock, so wall-clock changes don't affect them.
                2, 3, 4 -> reference.networkTimestamp - reference.elapsedRealtime + clock.elapsedRealtime()
                else -> throw NoWhenBranchMatchedException()
            }
        return Instant.ofEpochMilli(epochMilli)
    }

    fun ensureSynchronizing() {
        val oldRequest = currentRequestJob.get()
        if (oldRequest != null && oldRequest.isActive) {
            return
        }
        // Started lazily, and only if this job wins the swap below; it rechecks staleness in case
        // another query already refreshed state.
        val newJob = scope.async(start = CoroutineStart.LAZY) {
            if (needsSync(state.value)) {
                refreshState()
            }
        }
        if (currentRequestJob.compareAndSet(oldRequest, newJob)) {
            newJob.start()
        } else {
            // another caller replaced the request in the meantime
            newJob.cancel()
        }
    }

    fun needsSync(reference: TimeReference?): Boolean {
        if (reference == null) {
            return true
        }
        if (reference.trustLevel >= TimeTrustLevel.RUNTIME) {
            // references younger than 8 hours are still trusted
            if (clock.elapsedRealtime() - reference.elapsedRealtime <= 28800000L) {
                return false
            }
        }
        return true
    }

    companion object {
    }
}
