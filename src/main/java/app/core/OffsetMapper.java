/*
 * Maps a Millis to a Color3: the low 32 bits of its packed value pass through the transform, and
 * the result is packed with 0 as the first value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OffsetMapper extends Lambda implements Function1 {
    public final Function1<Integer, Integer> $transform;

    public OffsetMapper(Function1<? super Integer, Integer> function1) {
        super(1);
        this.$transform = (Function1<Integer, Integer>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (int) (((Millis) obj).packedValue & 4294967295L);
        long packed = FloatPacker.pack(0, ((Number) this.$transform.invoke(Integer.valueOf(intValue))).intValue());
        return new Color3(packed);
    }
}
