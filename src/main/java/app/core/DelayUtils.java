package app.core;

public final class DelayUtils {
    /**
     * Both helpers only build flows and pass delay through unchanged.
     */
    public static final CallbackFlowBuilder withDelay(CallbackFlowBuilder callbackFlowBuilder, long delay) {
        return CoroutineUtils.flow(new CountWindowFlow(callbackFlowBuilder, delay, null));
    }

    public static final LambdaFlow createDelayedFlow(long delay) {
        return new LambdaFlow<>(new DelayedBlock(delay, null));
    }
}
