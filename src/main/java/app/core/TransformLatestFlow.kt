/*
 * Implements a transform-latest operator. Each upstream value launches a coroutine that runs
 * transform with the downstream collector as receiver, and a newer value first cancels and awaits
 * the previous one. collectSafely wraps collection in coroutineScope, so every launched transform
 * is a child and collection completes only after the last one ends. A shared ObjectRef carries the
 * current job from one emit to the next. create rebuilds the flow from the same transform and
 * source when the channel settings change.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TransformLatestFlow<T, R>(
    private val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : TransformingFlow<T, R>(capacity, context, onBufferOverflow, flow) {
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelBasedFlow<R> = TransformLatestFlow(
        transform = transform,
        flow = source,
        context = context,
        capacity = capacity,
        onBufferOverflow = onBufferOverflow
    )

    override suspend fun collectSafely(collector: FlowCollector<R>) {
        coroutineScope {
            // Holder shared with the collector; it starts null, so the first emit has nothing to
            // cancel.
            val previousJob = ObjectRef<Job?>()
            source.collect(
                TransformLatestCollector(
                    downstream = collector,
                    scope = this,
                    owner = this@TransformLatestFlow,
                    element = previousJob
                )
            )
        }
    }

    private class TransformLatestCollector<T, R>(
        private val downstream: FlowCollector<R>,
        private val scope: CoroutineScope,
        private val owner: TransformLatestFlow<T, R>,
        private val element: ObjectRef<Job?>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Cancel the transform of the previous value before starting the new one
            element.element?.let { child ->
                child.cancel(cause = StacklessCancellationException("Child of the scoped flow was cancelled"))
                // Joining waits until the cancelled child has fully stopped, so the old and new
                // transforms never run at the same time.
                child.join()
            }

            val ref = element
            // UNDISPATCHED runs the transform at once in the caller, up to its first suspension,
            // before emit returns.
            ref.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // Invoking with downstream as receiver sends the transform's emits straight to the
                // outer collector.
                owner.transform.invoke(downstream, value)
            }
        }
    }
}
