package app.core

import java.util.ArrayDeque
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<Any?>.convolutedMapCoroutine(
    flow: Flow<T>,
    windowSize: Int,
    computeMeasurement: suspend (T) -> Any?,
    computeMetric: suspend (input: Iterable<Any?>, T) -> Any?,
) {
    // A new window per call, so each collection starts empty and shares no measurements with
    // others.
    val queue = ArrayDeque<Any?>()
    flow.collect(
        ConvolutedMapCollector(
            queue = queue,
            windowSize = windowSize,
            computeMeasurement = computeMeasurement,
            computeMetric = computeMetric,
            downstream = this,
        )
    )
}
