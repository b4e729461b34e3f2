/*
 * Shared one-argument function that ignores its argument and always returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyInvokeLambda extends Lambda implements Function1 {
    public static final EmptyInvokeLambda INSTANCE = new EmptyInvokeLambda(1);

    @Override
    public final Object invoke(Object scope) {
        return Unit.INSTANCE;
    }

    public EmptyInvokeLambda(int arity) {
        super(arity);
    }
}
