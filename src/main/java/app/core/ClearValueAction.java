package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function object. b() clears the target's m field and returns Unit.INSTANCE.
 */
public final class ClearValueAction extends Lambda implements Function0 {
    public final androidx.lifecycle.c<Object> $target;

    public ClearValueAction(androidx.lifecycle.c<Object> cVar) {
        super(0);
        this.$target = cVar;
    }

    @Override
    public final Object invoke() {
        this.$target.m = null;
        return Unit.INSTANCE;
    }
}
