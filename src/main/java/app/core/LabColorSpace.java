/*
 * Converts between CIE XYZ values and L*a*b* values measured against Illuminants.whitePoint. Each
 * conversion clamps the L, a and b values it reads or produces to [0, 100] for L and [-128, 128]
 * for a and b, matching getMin and getMax. The forward direction divides by the white point and
 * applies a piecewise function: cube root above a small knee, a linear segment below it. The
 * inverse cubes values above the knee 0.20689656 and uses a linear segment below it.
 */
package app.core;

public final class LabColorSpace extends ColorSpace2 {
    @Override
    public final float[] toLab(float[] v) {
        float[] wp = Illuminants.whitePoint;
        float fx = v[0] / wp[0], fy = v[1] / wp[1], fz = v[2] / wp[2];
        float knee = 0.008856452F;
        // Zero input takes the linear segment, giving 0.13793103, so L = 116 × 0.13793103 − 16 ≈
        // 0.
        float ix = fx > knee ? (float) Math.pow(fx, 0.33333334F) : fx * 7.787037F + 0.13793103F;
        float iy = fy > knee ? (float) Math.pow(fy, 0.33333334F) : fy * 7.787037F + 0.13793103F;
        float iz = fz > knee ? (float) Math.pow(fz, 0.33333334F) : fz * 7.787037F + 0.13793103F;
        float a = 500f * (ix - iy);
        float b = 200f * (iy - iz);
        float L = 116f * iy - 16f;
        // The results overwrite the caller's array, which is returned holding L, a, b.
        v[0] = Ranges.coerceIn(L, 0f, 100f);
        v[1] = Ranges.coerceIn(a, -128f, 128f);
        v[2] = Ranges.coerceIn(b, -128f, 128f);
        return v;
    }

    @Override
    public final long toRgbLong(float r, float g, float b, float a, ColorSpace2 s) {
        // Throws NullPointerException before any work when s is null.
        s.getClass();
        float[] wp = Illuminants.whitePoint;
        float fx = r / wp[0], fy = g / wp[1], fz = b / wp[2];
        float knee = 0.008856452F;
        float ix = fx > knee ? (float) Math.pow(fx, 0.33333334F) : fx * 7.787037F + 0.13793103F;
        float iy = fy > knee ? (float) Math.pow(fy, 0.33333334F) : fy * 7.787037F + 0.13793103F;
        float iz = fz > knee ? (float) Math.pow(fz, 0.33333334F) : fz * 7.787037F + 0.13793103F;
        float aa = 500f * (ix - iy);
        float bb = 200f * (iy - iz);
        float LL = 116f * iy - 16f;
        float cLL = Ranges.coerceIn(LL, 0f, 100f);
        float caa = Ranges.coerceIn(aa, -128f, 128f);
        float cbb = Ranges.coerceIn(bb, -128f, 128f);
        // r, g and b are treated as X, Y and Z; the clamped L, a and b go to Colors.create
        // together with alpha a and s.
        return Colors.create(cLL, caa, cbb, a, s);
    }

    @Override
    public final long toXy(float l, float a, float b) {
        float ll = Ranges.coerceIn(l, 0f, 100f);
        float aa = Ranges.coerceIn(a, -128f, 128f);
        // b is never read, and only X and Y are rebuilt. Example: l = 100 and a = 0 give iy = ix =
        // 1, so X and Y equal the first two white point values. The mask 0xffffffffL stops the
        // sign of the y bits from spreading into the x half.
        float iy = (ll + 16f) / 116f;
        float ix = aa * 0.002f + iy;
        float knee = 0.20689656F;
        float fx = ix > knee ? ix * ix * ix : (ix - 0.13793103F) * 0.12841855F;
        float fy = iy > knee ? iy * iy * iy : (iy - 0.13793103F) * 0.12841855F;
        float[] wp = Illuminants.whitePoint;
        // x in the upper 32 bits, y in the lower 32 bits
        return (long) Float.floatToIntBits(fx * wp[0]) << 32 | Float.floatToIntBits(fy * wp[1]) & 0xffffffffL;
    }

    @Override
    public final float getMin(int comp) {
        // Index 0 is L with range [0, 100]; every other index is treated as a or b, with range
        // [-128, 128].
        return comp == 0 ? 0f : -128f;
    }

    @Override
    public final float getMax(int comp) {
        return comp == 0 ? 100f : 128f;
    }

    @Override
    public final float[] fromLab(float[] v) {
        // Clamps in place first, then replaces the Lab values with X, Y, Z in the same array.
        v[0] = Ranges.coerceIn(v[0], 0f, 100f);
        v[1] = Ranges.coerceIn(v[1], -128f, 128f);
        v[2] = Ranges.coerceIn(v[2], -128f, 128f);
        float iy = (v[0] + 16f) / 116f;
        float ix = iy + v[1] * 0.002f;
        float iz = iy - v[2] * 0.005f;
        float knee = 0.20689656F;
        v[0] = (ix > knee ? ix * ix * ix : (ix - 0.13793103F) * 0.12841855F) * Illuminants.whitePoint[0];
        v[1] = (iy > knee ? iy * iy * iy : (iy - 0.13793103F) * 0.12841855F) * Illuminants.whitePoint[1];
        v[2] = (iz > knee ? iz * iz * iz : (iz - 0.13793103F) * 0.12841855F) * Illuminants.whitePoint[2];
        return v;
    }

    @Override
    public final float getBlueComponent(float l, float a, float b) {
        float lc = Ranges.coerceIn(l, 0f, 100f);
        float bb = Ranges.coerceIn(b, -128f, 128f);
        // Only Z is computed, from L and b; a is ignored.
        float iy = (lc + 16f) / 116f;
        float iz = iy - bb * 0.005f;
        float knee = 0.20689656F;
        return (iz > knee ? iz * iz * iz : (iz - 0.13793103F) * 0.12841855F) * Illuminants.whitePoint[2];
    }

    public LabColorSpace(String name, long id, int model) {
        super(name, id, model);
    }
}
