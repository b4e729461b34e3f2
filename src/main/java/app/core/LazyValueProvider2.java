/*
 * Each time it is invoked, reads the holder's current value, casts it to Provider3 and returns
 * that object's provide() result; nothing is cached here.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyValueProvider2 extends Lambda implements Function0 {
    public final ValueHolder holder;

    public LazyValueProvider2(ValueHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return ((Provider3) this.holder.getValue()).provide();
    }
}
