/*
 * Zero-argument function object whose single shared instance returns IntMap.EMPTY each time it is
 * invoked.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyIntMap extends Lambda implements Function0 {
    public static final EmptyIntMap EMPTY = new EmptyIntMap(0);

    @Override
    public final Object invoke() {
        return IntMap.EMPTY;
    }

    public EmptyIntMap(int i) {
        super(i);
    }
}
