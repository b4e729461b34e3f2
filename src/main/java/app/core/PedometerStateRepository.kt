/*
 * Persists pedometer state through an async data source and keeps the last value read or written
 * in memory, so after the first load read returns the cache without touching the data source.
 * Stored times are seconds plus nano offsets, converted on load to nanoseconds relative to
 * timeProvider's instant.
 */
package app.core

import timber.log.Timber
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class PedometerStateRepository(
    private val dataStore: AsyncDataSource<PedometerStateProto>,
    val timeProvider: TimeProvider,
    private val ioContext: CoroutineContext,
) {

    private var cachedState: PedometerState? = null

    suspend fun write(state: PedometerState) {
        withContext(ioContext) {
            saveState(state)
            // Set even when saveState failed, because saveState logs and swallows errors.
            cachedState = state
        }
    }

    suspend fun read(): PedometerState {
        val cache = cachedState
        if (cache != null) {
            return cache
        }

        return withContext(ioContext) { loadState().also { cachedState = it } }
    }

    private suspend fun loadState(): PedometerState {
        val data = dataStore.getData().first()

        // Zero or negative steps mean no leg, and the stored times are then ignored.
        if (data.getSteps() < 1) {
            return PedometerState.Idle
        }

        val now = timeProvider.instantAt(0L)

        // until is negative for past times, so a start 2 s before now gives -2000000000;
        // out-of-range stored times make Instant or until throw, which falls back to Idle.
        return try {
            val start = Instant.ofEpochSecond(data.getStart(), data.getOffsetStart().toLong())
            val end = Instant.ofEpochSecond(data.getEnd(), data.getOffsetEnd().toLong())

            PedometerState.Leg(
                steps = data.getSteps(),
                startNanos = now.until(start, ChronoUnit.NANOS),
                lastNanos = now.until(end, ChronoUnit.NANOS)
            )
        } catch (exception: Exception) {
            Timber.e("invalid persisted state start or end time")

            PedometerState.Idle
        }
    }

    private suspend fun saveState(state: PedometerState) {
        try {
            dataStore.updateWith(WriteStateCoroutine(state, this, null))
        } catch (exception: Exception) {
            Timber.e(exception, "persisting state failed")
        }
    }
}
