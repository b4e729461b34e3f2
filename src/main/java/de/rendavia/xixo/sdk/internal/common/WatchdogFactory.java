package de.rendavia.xixo.sdk.internal.common;

import app.core.DurationUnit;
import app.core.Durations;
import app.core.LambdaFlow;
import app.core.WatchdogBlock;
import app.core.WatchdogSource;

/**
 * Creates flows that run a {@link WatchdogRunner}.
 */
public final class WatchdogFactory {
    /**
     * Creates a flow running a {@link WatchdogRunner} for the given [parent] with the given
     * [initialTimemout] and [timeoutExtension], plus durations of 1 and 5 seconds.
     */
    public static LambdaFlow createWatchdog(
            WatchdogSource parent,
            long initialTimemout,
            long timeoutExtension,
            final WatchdogBlock block) {
        // Only the two timeouts and the block vary per caller; every runner from here gets the
        // fixed 1 s and 5 s durations and a trailing null.
        return new LambdaFlow<>(new WatchdogRunner(parent, initialTimemout, timeoutExtension,
                block, Durations.toDuration(1, DurationUnit.SECONDS),
                Durations.toDuration(5, DurationUnit.SECONDS), null));
    }
}
