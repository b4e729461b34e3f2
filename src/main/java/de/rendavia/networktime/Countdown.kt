package de.rendavia.networktime

import app.core.TimeProvider
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the milliseconds left until [deadline], again whenever it is reached or [maxWait] has
 * passed; ends after emitting a value of zero or below.
 */
fun countdown(timeProvider: TimeProvider, deadline: Instant, maxWait: Duration): Flow<Long> = flow {
    while (true) {
        val remaining = Duration.between(timeProvider.now(), deadline).toMillis()
        emit(remaining)
        if (remaining <= 0) break
        delay(minOf(remaining, maxWait.toMillis()))
    }
}
