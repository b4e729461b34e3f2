/*
 * No-argument action that clears the waiting flag of the given AnimatedValue each time it runs and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagAction extends Lambda implements Function0
{
    public final AnimatedValue<Object, VectorValue> callback;
    
    public ResetFlagAction(AnimatedValue<Object, VectorValue> cb)
    {
        super(0);
        this.callback = cb;
    }
    
    @Override
    public final Object invoke()
    {
        this.callback.waiting = false;
        return Unit.INSTANCE;
    }
}
