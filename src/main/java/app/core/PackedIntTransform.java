package app.core;

import androidx.compose.ui.unit.IntSizeKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

// Applies the transform to the low 32 bits of a packed value, keeping the high 32 bits.
public final class PackedIntTransform extends Lambda implements Function1 {
    public final Function1<Integer, Integer> $transform;

    public PackedIntTransform(Function1<? super Integer, Integer> function1) {
        super(1);
        this.$transform = (Function1<Integer, Integer>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // E.g. packed 0x0000000500000003 has low 3 and high 5. If the transform maps 3 to 4,
        // IntSizeKt.IntSize(5, 4) rebuilds the result.
        long packed = ((eg4) obj).a;
        Integer low = (int) (packed & 0xffffffffL);
        long result = IntSizeKt.IntSize((int) (packed >> 32), ((Number) this.$transform.invoke(low)).intValue());
        return new eg4(result);
    }
}
