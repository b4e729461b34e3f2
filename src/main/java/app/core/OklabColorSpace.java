/*
 * Colour space whose three components are clamped to [0,1], [-0.5,0.5] and [-0.5,0.5]. Each
 * conversion chains two 3x3 matrices around a per-component nonlinearity. fromXyz and toLong apply
 * linearSrgbToLms, then a signed cube root, then lmsToLinearSrgb. toLinear, packToLong and
 * computeZ run the reverse chain: oklabToLmsMatrix, then a cube, then lmsToOklabMatrix. Those last
 * two matrices are the inverses of the forward pair, so for values inside the component ranges the
 * reverse chain undoes the forward one. The static block builds all four matrices once.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class OklabColorSpace extends ColorSpace2 {
    /**
     * xyzToLms combined with a Bradford adaptation between the D50 and D65 white points; it is the
     * first step of the forward chain.
     */
    public static final float[] linearSrgbToLms;
    public static final float[] lmsToLinearSrgb;
    /**
     * Inverse of linearSrgbToLms; it is the last step of toLinear, packToLong and computeZ.
     */
    public static final float[] lmsToOklabMatrix;
    /**
     * Inverse of lmsToLinearSrgb; it is the first step of the reverse chain.
     */
    public static final float[] oklabToLmsMatrix;

    public OklabColorSpace(String str, long id, int model) {
        super(str, id, model);
    }

    @Override
    public float[] fromXyz(float[] xyz) {
        // Works in place: the caller's array is overwritten and then returned.
        ChromaticAdaptationKt.transformVectorInPlace(linearSrgbToLms, xyz);
        // Signed cube root. Math.pow with a fractional exponent returns NaN for a negative base,
        // so the sign is split off and restored; for example, -8 maps to about -2.
        xyz[0] = Math.signum(xyz[0]) * ((float) Math.pow(Math.abs(xyz[0]), 0.33333334f));
        xyz[1] = Math.signum(xyz[1]) * ((float) Math.pow(Math.abs(xyz[1]), 0.33333334f));
        xyz[2] = Math.signum(xyz[2]) * ((float) Math.pow(Math.abs(xyz[2]), 0.33333334f));
        ChromaticAdaptationKt.transformVectorInPlace(lmsToLinearSrgb, xyz);
        return xyz;
    }

    @Override
    public float getMaxValue(int component) {
        // Component 0 spans [0,1] and components 1 and 2 span [-0.5,0.5]; the clamps in this class
        // use the same bounds.
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public float getMinValue(int component) {
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public long packToLong(float a, float b, float c) {
        // The input is clamped first; for example, (1.4, 0.7, -0.9) becomes (1.0, 0.5, -0.5).
        float cx = RangesKt.coerceIn(a, 0.0f, 1.0f);
        float cy = RangesKt.coerceIn(b, -0.5f, 0.5f);
        float cz = RangesKt.coerceIn(c, -0.5f, 0.5f);
        float x = ChromaticAdaptationKt.transformX(cx, cy, cz, oklabToLmsMatrix);
        float y = ChromaticAdaptationKt.transformY(cx, cy, cz, oklabToLmsMatrix);
        float z = ChromaticAdaptationKt.transformZ(cx, cy, cz, oklabToLmsMatrix);
        // Cubing undoes the forward chain's cube root and keeps the sign of negative values.
        float x2 = x * x * x;
        float y2 = y * y * y;
        float z2 = z * z * z;
        float x3 = ChromaticAdaptationKt.transformX(x2, y2, z2, lmsToOklabMatrix);
        float y3 = ChromaticAdaptationKt.transformY(x2, y2, z2, lmsToOklabMatrix);
        // x3's float bits go in the high 32 bits and y3's in the low 32. The mask stops a negative
        // int from sign-extending over the high half. The third component is not packed; computeZ
        // supplies it.
        return ((long) Float.floatToIntBits(x3) << 32) | (Float.floatToIntBits(y3) & 4294967295L);
    }

    @Override
    public float[] toLinear(float[] values) {
        values[0] = RangesKt.coerceIn(values[0], 0.0f, 1.0f);
        values[1] = RangesKt.coerceIn(values[1], -0.5f, 0.5f);
        values[2] = RangesKt.coerceIn(values[2], -0.5f, 0.5f);
        ChromaticAdaptationKt.transformVectorInPlace(oklabToLmsMatrix, values);
        values[0] = values[0] * values[0] * values[0];
        values[1] = values[1] * values[1] * values[1];

        values[2] = values[2] * values[2] * values[2];
        ChromaticAdaptationKt.transformVectorInPlace(lmsToOklabMatrix, values);

        return values;
    }

    @Override
    public float computeZ(float x, float y, float z) {
        float cx = RangesKt.coerceIn(x, 0.0f, 1.0f);
        float cy = RangesKt.coerceIn(y, -0.5f, 0.5f);
        float cz = RangesKt.coerceIn(z, -0.5f, 0.5f);
        float l = ChromaticAdaptationKt.transformX(cx, cy, cz, oklabToLmsMatrix);
        float m = ChromaticAdaptationKt.transformY(cx, cy, cz, oklabToLmsMatrix);
        float s = ChromaticAdaptationKt.transformZ(cx, cy, cz, oklabToLmsMatrix);
        // Repeats packToLong's steps and keeps only the third row, which is the component
        // packToLong leaves out.
        return ChromaticAdaptationKt.transformZ(l * l * l, m * m * m, s * s * s, lmsToOklabMatrix);
    }

    @Override
    public long toLong(float red, float green, float blue, float a, ColorSpace2 targetSpace) {
        Intrinsics.checkNotNullParameter(targetSpace, "colorSpace");
        // Runs the forward chain on (red, green, blue) without clamping, then passes the result,
        // alpha and targetSpace to packColor.
        float transformX = ChromaticAdaptationKt.transformX(red, green, blue, linearSrgbToLms);
        float transformY = ChromaticAdaptationKt.transformY(red, green, blue, linearSrgbToLms);
        float transformZ = ChromaticAdaptationKt.transformZ(red, green, blue, linearSrgbToLms);
        float cubeRootX = Math.signum(transformX) * ((float) Math.pow(Math.abs(transformX), 0.33333334f));
        float cubeRootY = Math.signum(transformY) * ((float) Math.pow(Math.abs(transformY), 0.33333334f));
        float cubeRootZ = Math.signum(transformZ) * ((float) Math.pow(Math.abs(transformZ), 0.33333334f));
        return AsLiveDataKt.packColor(
                ChromaticAdaptationKt.transformX(cubeRootX, cubeRootY, cubeRootZ, lmsToLinearSrgb),
                ChromaticAdaptationKt.transformY(cubeRootX, cubeRootY, cubeRootZ, lmsToLinearSrgb),
                ChromaticAdaptationKt.transformZ(cubeRootX, cubeRootY, cubeRootZ, lmsToLinearSrgb),
                a, targetSpace
                );
    }

    static {
        float[] xyzToLms = {0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f};
        Adaptation bradford = Adaptation.BRADFORD;
        // D50 and D65 white points
        float[] d50 = {0.964212f, 1.0f, 0.8251883f};
        float[] d65 = {0.95042855f, 1.0f, 1.0889004f};
        // The inverses below read the forward matrices, so both forward matrices must be assigned
        // first.
        linearSrgbToLms = ChromaticAdaptationKt.multiplyMatrices(xyzToLms, ChromaticAdaptationKt.computeAdaptationMatrix(bradford.transform, d50, d65));
        lmsToLinearSrgb = new float[]{0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
        lmsToOklabMatrix = ChromaticAdaptationKt.invertMatrix(linearSrgbToLms);
        oklabToLmsMatrix = ChromaticAdaptationKt.invertMatrix(lmsToLinearSrgb);
    }

}
