/*
 * Maps a Millis value by running the wrapped function on the low 32 bits of its packed long while
 * keeping the high 32 bits.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PackedIntMapper extends Lambda implements Function1 {
    public final Function1<Integer, Integer> mapper;

    public PackedIntMapper(Function1<? super Integer, Integer> function1) {
        super(1);
        this.mapper = (Function1<Integer, Integer>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = ((Millis) obj).packedValue;
        // With high half 5, low half 10 and a mapper that adds 1, this calls AppContext.pack(5,
        // 11) and wraps the result in a new Millis.
        return new Millis(AppContext.pack((int) (packed >> 32), ((Number) this.mapper.invoke(Integer.valueOf((int) (packed & 4294967295L)))).intValue()));
    }
}
