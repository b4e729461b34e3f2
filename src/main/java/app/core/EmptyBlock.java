/*
 * A zero-argument function object that does nothing and returns Unit. It is used as a default
 * no-op callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyBlock extends Lambda implements Function0 {
    public static final EmptyBlock INSTANCE = new EmptyBlock(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyBlock(int arity) {
        super(arity);
    }
}
