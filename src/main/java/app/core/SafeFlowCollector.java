/*
 * Checks one element of a flow's emission context against the collector's collectContext, taking a
 * running count and returning the next one.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.FlowCollector;

public final class SafeFlowCollector extends Lambda implements Function2 {
    public final FlowCollector<?> collector;

    public SafeFlowCollector(FlowCollector<?> flowCollector) {
        super(2);
        this.collector = flowCollector;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int i = ((Number) o).intValue();
        CoroutineContext.Element element = (CoroutineContext.Element) o1;
        CoroutineContext.Key key = element.getKey();
        CoroutineContext.Element collectElement = this.collector.collectContext.get(key);
        // For the Job key, the emitting job is walked up through ScopedCoroutine parents until it
        // reaches the collector's job or a job that is not scoped. If it stops anywhere else, the
        // emission came from another coroutine and IllegalStateException is thrown. For example, a
        // ScopedCoroutine whose parent is the collector's job passes after one step.
        if (key == SuspendAction.JobKey.INSTANCE) {
            SuspendAction collectJob = (SuspendAction) collectElement;
            SuspendAction emissionParent = (SuspendAction) element;
            // walk up through scoped coroutines to find the emitting job
            while (true) {
                if (emissionParent == null) {
                    emissionParent = null;
                    break;
                }
                if (emissionParent == collectJob || !(emissionParent instanceof ScopedCoroutine)) {
                    break;
                }
                emissionParent = emissionParent.getParent();
            }
            if (emissionParent != collectJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            }
            // The Job adds to the count only when the collector has one.
            return collectJob != null ? i + 1 : i;
        }
        // Any other element must be the very same instance as the collector's. A mismatch returns
        // Integer.MIN_VALUE, which stays negative even after later +1 steps are added to it.
        if (element != collectElement) {
            i = Integer.MIN_VALUE;
        } else {
            i++;
        }
        return i;
    }
}
