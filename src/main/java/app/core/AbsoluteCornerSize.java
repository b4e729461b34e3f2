package app.core;

public final class AbsoluteCornerSize implements gp1 {
    public final float size;

    public AbsoluteCornerSize(float f) {
        this.size = f;
    }

    /**
     * j is ignored; the result depends only on size converted through density.u0.
     */
    @Override
    public final float a(long j, sa2 density) {
        vi4.f(density, "density");
        return density.u0(size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize cornerSize = (AbsoluteCornerSize) obj;
        if (rg2.a(size, cornerSize.size)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(size);
    }

    /**
     * Labels size as dp; the raw float is printed unchanged.
     */
    @Override
    public final String toString() {
        return "CornerSize(size = " + size + ".dp)";
    }
}
