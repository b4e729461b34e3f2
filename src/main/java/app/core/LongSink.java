/*
 * Shared one-argument function that unboxes its argument as a Number, discards the long and
 * returns Unit; a null or non-Number argument throws.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LongSink extends Lambda implements Function1 {
    public static final LongSink INSTANCE=new LongSink();

    public LongSink() {
        super(1);
    }

    @Override
    public final Object invoke(final Object answer) {
        ((Number) answer).longValue();
        return Unit.INSTANCE;
    }
}
