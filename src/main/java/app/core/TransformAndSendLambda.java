/*
 * One-argument function that transforms each value and sends the result to a captured channel.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransformAndSendLambda extends Lambda implements Function1 {

    public final SourceMediator<Object> $channel;
    public final Function1<Object, Object> $transform;

    public TransformAndSendLambda(SourceMediator<Object> channel, Function1<Object, Object> function1) {
        super(1);
        $channel = channel;
        $transform = function1;
    }

    @Override
    public final Object invoke(Object object) {
        // The transform runs first. If it throws, nothing is sent.
        Object transformed = $transform.invoke(object);
        $channel.send(transformed);
        // Always returns Unit. The useful output is the value sent to the channel.
        return Unit.INSTANCE;
    }
}
