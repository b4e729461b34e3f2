package app.core

import kotlinx.coroutines.flow.StateFlow

/**
 * The assisted check-out timer: started with the be-out notifier of a check-in, it warns before
 * the announced be-out and reports through that notifier when the timer runs out.
 */
interface AssistedXOutService {
    val state: StateFlow<ReportState>

    suspend fun start(source: BeOutNotifier2)

    suspend fun stop()

    suspend fun delayTimer()
}
