package app.core;

public final class OffsetLambda extends i05 implements dn3 {
    public final yc $alignment;

    public OffsetLambda(ea0 alignment) {
        super(2);
        this.$alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long size = ((eg4) obj).a;
        b15 layoutDirection = (b15) obj2;
        vi4.f(layoutDirection, "layoutDirection");
        // The first argument is fixed at 0L, so the result depends only on size and
        // layoutDirection.
        return new yf4(this.$alignment.a(0L, size, layoutDirection));
    }
}
