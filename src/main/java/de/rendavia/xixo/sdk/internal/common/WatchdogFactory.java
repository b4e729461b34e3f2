package de.rendavia.xixo.sdk.internal.common;

import java.util.concurrent.TimeUnit;
import app.core.LambdaFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Creates flows that run a {@link WatchdogRunner}.
 */
public final class WatchdogFactory {
    /**
     * Creates a flow running a {@link WatchdogRunner} for the given [parent] with the given
     * [initialTimemout] and [timeoutExtension], plus durations of 1 and 5 seconds.
     */
    public static LambdaFlow createWatchdog(
            Flow<?> parent,
            long initialTimemout,
            long timeoutExtension,
            final Function2<? super WatchdogResult, ? super Continuation<? super Unit>, ?> block) {
        // Only the two timeouts and the block vary per caller; every runner from here gets the
        // fixed 1 s and 5 s durations.
        final WatchdogRunner runner = new WatchdogRunner(parent, initialTimemout, timeoutExtension,
                block, TimeUnit.SECONDS.toMillis(1),
                TimeUnit.SECONDS.toMillis(5));
        return new LambdaFlow<Object>((collector, continuation) -> runner.run(collector, continuation));
    }
}
