package app.core

class RecordingSignalFlow : nd3<List<RecordingSignal>> {
    /**
     * Collection always ends in a NullPointerException; nothing is emitted to the collector.
     */
    override suspend fun c(collector: od3<List<RecordingSignal>>) {
        throw NullPointerException()
    }

    class RecordingSignalFlowCollector<T> : od3<List<T>> {
        override suspend fun a(value: List<T>) {
            value.map { signal ->
                mapSignal(null, signal as SignalRecord)
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
}
