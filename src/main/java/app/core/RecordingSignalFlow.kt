/*
 * Declares a Flow of RecordingSignal lists and a nested generic collector whose emit casts each
 * list element to SignalRecord and passes it, with a null first argument, to mapSignal.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecordingSignalFlow : Flow<List<RecordingSignal>> {
    override suspend fun collect(collector: FlowCollector<List<RecordingSignal>>) {
        throw NullPointerException()
    }

    class RecordingSignalFlowCollector<T> : FlowCollector<List<T>> {
        override suspend fun emit(value: List<T>) {
            value.map { signal ->
                mapSignal(null, signal as SignalRecord)
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
}
