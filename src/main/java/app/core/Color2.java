/*
 * Static helpers that decode and convert packed 64-bit Compose color values, plus a wrapper type
 * holding one such value and a set of predefined colors. The low six bits select an entry in the
 * Compose color-space array. Space 0 keeps alpha, red, green and blue as 8-bit fields in the upper
 * 32 bits. Any other space keeps red, green and blue as 16-bit half floats and alpha as a 10-bit
 * field at bits 6 to 15. copy, convertTo and colorToString all decode through the same channel
 * getters.
 */
package app.core;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Float16Kt;
import kotlin.UnsignedKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.Adaptation;
import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.Illuminant;
import androidx.compose.ui.graphics.colorspace.WhitePoint;
import kotlin.jvm.internal.Intrinsics;

public final class Color2 {

    /**
     * Keeps the three color channels and the color space, replacing only alpha.
     */
    public static long copy(long value, float alpha) {
        return ColorKt.Color(getRed(value), getGreen(value), getBlue(value), alpha, getColorSpace(value));
    }

    /**
     * Converts this color to the specified [ColorSpace].
     */
    public static final long convertTo(long colorConvert, androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace) {
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        androidx.compose.ui.graphics.colorspace.ColorSpace source = getColorSpace(colorConvert);
        // When the spaces are equal the input comes back unchanged. Otherwise both spaces are
        // adapted to the D50 white point with the Bradford transform, the color passes through
        // XYZ, and alpha is carried over as is.
        if (Intrinsics.areEqual(colorSpace, source)) return colorConvert;
        Intrinsics.checkNotNullParameter(source, "$this$connect");
        WhitePoint d50 = Illuminant.INSTANCE.getD50();
        ColorSpace from = ColorSpaceKt.adapt(source, d50, Adaptation.Companion.getBradford());
        ColorSpace to = ColorSpaceKt.adapt(colorSpace, d50, Adaptation.Companion.getBradford());
        float[] xyz = from.toXyz(getRed(colorConvert), getGreen(colorConvert), getBlue(colorConvert));
        float[] rgb = to.fromXyz(xyz[0], xyz[1], xyz[2]);
        return ColorKt.Color(rgb[0], rgb[1], rgb[2], getAlpha(colorConvert), colorSpace);
    }

    public static final boolean isSameValue(long left, long other) {
        return left == other;
    }

    /**
     * Example: in space 0 an alpha byte of 255 gives 1.0 and 0 gives 0.0; in other spaces the
     * 10-bit field is divided by 1023, so 1023 gives 1.0.
     */
    public static final float getAlpha(long color) {
        if ((color & 63) == 0) {
            return (float) UnsignedKt.ulongToDouble((color >>> 56) & 0xffL) / 255.0f;
        } else {
            return (float) UnsignedKt.ulongToDouble((color >>> 6) & 0x3ffL) / 1023.0f;
        }
    }

    public static final float getBlue(long color) {
        // In space 0 blue takes bits 32 to 39, with green at bits 40 to 47 and red at bits 48 to
        // 55.
        if ((color & 63) == 0) {
            return (float) UnsignedKt.ulongToDouble((color >>> 32) & 0xffL) / 255.0f;
        } else {
            // Non-zero spaces keep each color channel as a 16-bit half float.
            return Float16Kt.halfToFloat((short) ((color >>> 16) & 0xffffL));
        }
    }

    public static final androidx.compose.ui.graphics.colorspace.ColorSpace getColorSpace(long color) {
        float[] values = ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();
        // The low six bits, 0 to 63, index the array directly.
        return ColorSpaces.INSTANCE.getColorSpacesArray$ui_graphics_release()[(int) (color & 63)];
    }

    public static final float getGreen(long color) {
        if ((color & 63) == 0) {
            return (float) UnsignedKt.ulongToDouble((color >>> 40) & 0xffL) / 255.0f;
        } else {
            return Float16Kt.halfToFloat((short) ((color >>> 32) & 0xffffL));
        }
    }

    public static final float getRed(long color) {
        if ((color & 63) == 0) {
            return (float) UnsignedKt.ulongToDouble((color >>> 48) & 0xffL) / 255.0f;
        } else {
            return Float16Kt.halfToFloat((short) ((color >>> 48) & 0xffffL));
        }
    }

    /**
     * Prints the decoded float channels rather than the raw bits, followed by the name of the
     * color space.
     */
    public static String colorToString(long color) {
        StringBuilder sb = new StringBuilder("Color(");
        sb.append(getRed(color));
        sb.append(", ");
        sb.append(getGreen(color));
        sb.append(", ");
        sb.append(getBlue(color));
        sb.append(", ");
        sb.append(getAlpha(color));
        sb.append(", ");
        sb.append(getColorSpace(color).getName());
        sb.append(')');
        return sb.toString();
    }

    /**
     * Two wrappers are equal only when their packed longs match bit for bit, so the same color
     * stored in different spaces compares unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Color2)) {
            return false;
        }
        return this.value == ((Color2) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return colorToString(this.value);
    }

    /**
     * Final, so equals and hashCode stay consistent for the wrapper's whole lifetime.
     */
    final public long value;

    public Color2(long value) {
        this.value = value;
    }
    public static final int stable = 0;
    /**
     * Each constant is built through ColorKt.Color from a 32-bit ARGB long.
     */
    public static final long Black = ColorKt.Color(4278190080L);

    static {
        ColorKt.Color(4282664004L);
    }

    public static final long Gray = ColorKt.Color(4287137928L);
    public static final long LightGray = ColorKt.Color(4291611852L);
    public static final long White = ColorKt.Color(4294967295L);
    public static final long Red = ColorKt.Color(4294901760L);
    public static final long Green = ColorKt.Color(4278255360L);
    public static final long Blue = ColorKt.Color(4278190335L);

    static {
        ColorKt.Color(4294967040L);
        ColorKt.Color(4278255615L);
    }

    public static final long Magenta = ColorKt.Color(4294902015L);

    public static final long Transparent = ColorKt.Color(0);
    /**
     * Uses the Compose unspecified color space, whereas Transparent comes from ColorKt.Color(0).
     */
    public static final long Unspecified = ColorKt.Color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.INSTANCE.getUnspecified$ui_graphics_release());

}
