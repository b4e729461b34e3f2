package app.core;

public final class FixedSizeLayout extends d47 {
    public FixedSizeLayout(int i, int i2) {
        m0(f52.d(i, i2));
    }

    @Override
    public final int J(zc alignmentLine) {
        vi4.f(alignmentLine, "alignmentLine");
        // Every alignment line reports Integer.MIN_VALUE.
        return Integer.MIN_VALUE;
    }

    @Override
    public final void l0(long j, float f, pm3<? super xu3, rba> function1) {
    }
}
