/*
 * Builds a sliding-window map over a flow, in which ConvolutedMapCollector fills and trims the
 * deque. convolute wraps this with typed measurement and metric functions and passes
 * window.first() as the current measurement. Only when the window is empty, as with windowSize 0,
 * does it run computeMeasurement on the value a second time.
 */
package app.core

import java.util.ArrayDeque
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal suspend fun <T> FlowCollector<Any?>.convolutedMapCoroutine(
    flow: Flow<T>,
    windowSize: Int,
    computeMeasurement: suspend (T) -> Any?,
    computeMetric: suspend (input: Iterable<Any?>, T) -> Any?,
) {
    // Each call creates its own deque, so separate collections do not share window state.
    val queue = ArrayDeque<Any?>()
    // Every emission of the collector is forwarded to this collector as the emission of the outer
    // flow.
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

/**
 * Maps each value to a measurement, keeps the newest [windowSize] measurements and emits the
 * metric computed from that window and the newest measurement.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, M, R> Flow<T>.convolute(
    computeMeasurement: suspend (T) -> M,
    windowSize: Int,
    computeMetric: suspend (window: Iterable<M>, current: M) -> R,
): Flow<R> = flow {
    (this as FlowCollector<Any?>).convolutedMapCoroutine(this@convolute, windowSize, computeMeasurement) { window, value ->
        computeMetric(window as Iterable<M>, if (window.none()) computeMeasurement(value) else window.first() as M)
    }
}
