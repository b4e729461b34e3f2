/*
 * Keeps a sliding window of measurements and emits one metric downstream per upstream value,
 * computed from the window and that value.
 */
package app.core

import java.util.ArrayDeque
import kotlinx.coroutines.flow.FlowCollector

internal class ConvolutedMapCollector<T>(
    private val queue: ArrayDeque<Any?>,
    private val windowSize: Int,
    private val computeMeasurement: suspend (T) -> Any?,
    private val computeMetric: suspend (input: Iterable<Any?>, T) -> Any?,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val measurement = computeMeasurement(value)
        // The newest value goes to the front: with windowSize 3, after measurements a, b, c and d
        // the queue holds d, c, b.
        queue.addFirst(measurement)

        // Keep only the newest windowSize measurements
        while (queue.size > windowSize) {
            queue.removeLast()
        }

        val metric = computeMetric(queue, value)
        downstream.emit(metric)
    }
}
