package app.core;

// Applies the transform to the low 32 bits of a packed value, keeping the high 32 bits.
public final class PackedIntTransform extends i05 implements pm3 {
    public final pm3<Integer, Integer> $transform;

    public PackedIntTransform(pm3<? super Integer, Integer> function1) {
        super(1);
        this.$transform = (pm3<Integer, Integer>) function1;
    }

    @Override
    public final Object L(Object obj) {
        // E.g. packed 0x0000000500000003 has low 3 and high 5. If the transform maps 3 to 4,
        // f52.d(5, 4) rebuilds the result.
        long packed = ((eg4) obj).a;
        Integer low = (int) (packed & 0xffffffffL);
        long result = f52.d((int) (packed >> 32), ((Number) this.$transform.L(low)).intValue());
        return new eg4(result);
    }
}
