/*
 * Declares a Flow of BeOutSignalUpdate lists whose collect hands no value to the collector it
 * receives.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitialUpdatesFlow : Flow<List<BeOutSignalUpdate>> {

    override suspend fun collect(collector: FlowCollector<List<BeOutSignalUpdate>>) {
        // Collecting this flow always fails.
        throw NullPointerException()
    }
}
