/*
 * Adapts a TransformingFlow into a ChannelCollector by handing each invocation's collector to
 * collectSafely.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelFlowCollector<T>(
    private val flow: TransformingFlow<T>
) : ChannelCollector<T> {
    override suspend operator fun invoke(collector: FlowCollector<T>) {
        flow.collectSafely(collector)
    }
}
