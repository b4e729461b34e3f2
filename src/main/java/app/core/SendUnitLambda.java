/*
 * Signal callback: whatever argument arrives, it offers Unit to the channel without suspending and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendUnitLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final Channel2<Unit> channel;

    public SendUnitLambda(SignalChannel signalChannel) {
        super(1);
        this.channel = signalChannel;
    }

    @Override
    public final Object invoke(Object it) {
        // Only null is rejected; the argument's value has no effect on what is sent.
        Intrinsics.checkNotNullParameter(it, "it");
        Unit unit = Unit.INSTANCE;
        this.channel.trySend(unit);
        return unit;
    }
}
