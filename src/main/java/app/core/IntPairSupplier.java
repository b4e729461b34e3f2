/*
 * Zero-argument function object that captures two ints and, on each invoke, returns a new IntPair
 * built from them.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntPairSupplier extends Lambda implements Function0 {
    public final int first;
    public final int second;

    public IntPairSupplier(int first, int second) {
        super(0);
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        return new IntPair(first, second);
    }
}
