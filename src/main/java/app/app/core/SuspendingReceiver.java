/*
 * A BaseCoroutine whose awaitValue hands the continuation to awaitInternal and returns that result
 * unchanged.
 */
package app.core;

public class SuspendingReceiver<T> extends BaseCoroutine<T> implements SuspendableValue<T> {
    @Override
    public final Object awaitValue(ContinuationHandle<? super T> continuation) {
        Object result = awaitInternal(continuation);
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Passes the context and both flags straight to BaseCoroutine.
     */
    public SuspendingReceiver(ExecutionContext context, boolean attachToParent, boolean active) {
        super(context, attachToParent, active);
    }
}
