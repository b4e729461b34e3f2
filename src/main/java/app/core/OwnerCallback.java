/*
 * Runs the owner's s callback when it is set and returns Boolean.TRUE in both cases, so callers
 * cannot tell whether anything ran.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OwnerCallback extends Lambda implements Function0 {
    public final h31 owner;

    public OwnerCallback(h31 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> callback = this.owner.s;
        if (callback != null) {
            callback.invoke();
        }
        return Boolean.TRUE;
    }
}
