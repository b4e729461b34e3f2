package app.core;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.Rgb;
import kotlin.UnsignedKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.Connector;
import kotlin.jvm.internal.Intrinsics;

public final class Color2 {

    /**
     * Keeps the red, green, blue channels and color space of value and replaces only alpha.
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
        if (Intrinsics.areEqual(colorSpace, source)) return colorConvert;
        Intrinsics.checkNotNullParameter(source, "$this$connect");
        // Pairs between ColorSpaces Srgb and Oklab use the prebuilt connectors Connector.e, Connector.f and Connector.g instead
        // of building one per call.
        Rgb rgbSpace = ColorSpaces.INSTANCE.getSrgb();
        Connector connector;
        if (source == rgbSpace) {
            if (colorSpace == rgbSpace) {
                connector = Connector.e;
                return connector.a(getRed(colorConvert), getGreen(colorConvert), getBlue(colorConvert), getAlpha(colorConvert));
            }
            if (colorSpace == ColorSpaces.INSTANCE.getOklab()) {
                connector = Connector.f;
                return connector.a(getRed(colorConvert), getGreen(colorConvert), getBlue(colorConvert), getAlpha(colorConvert));
            }
        } else if (source == ColorSpaces.INSTANCE.getOklab() && colorSpace == rgbSpace) {
            connector = Connector.g;
            return connector.a(getRed(colorConvert), getGreen(colorConvert), getBlue(colorConvert), getAlpha(colorConvert));
        }
        if (source == colorSpace) {
            wi1 identity = Connector.e;
            connector = new wi1(source, source, 1);
        } else {
            long whitePoint = o71.a;
            // The Connector.b connector is used only when both spaces have white point o71.a; the casts
            // then require both to be Rgb, or a ClassCastException is thrown.
            connector = o71.a(source.b, whitePoint) && o71.a(colorSpace.b, whitePoint)
                    ? new Connector.b((Rgb) source, (Rgb) colorSpace, 0)
                    : new Connector(source, colorSpace, 0);
        }
        return connector.a(getRed(colorConvert), getGreen(colorConvert), getBlue(colorConvert), getAlpha(colorConvert));
    }

    /**
     * Compares raw bits, so one color encoded in two color spaces is not the same value.
     */
    public static final boolean isSameValue(long left, long other) {
        return left == other;
    }

    public static final float getAlpha(long color) {
        // The low 6 bits index the color space; index 0 stores 8-bit channels with alpha in bits
        // 56 to 63, so a field of 255 gives 1.0.
        if ((color & 63) == 0) {
            return (float) (float) UnsignedKt.ulongToDouble((color >>> 56) & 0xffL) / 255.0f;
        } else {
            // Other spaces keep a 10-bit alpha in bits 6 to 15: 1023 gives 1.0 and 512 about
            // 0.5005.
            return (float) (float) UnsignedKt.ulongToDouble((color >>> 6) & 0x3ffL) / 1023.0f;
        }
    }

    public static final float getBlue(long color) {
        if ((color & 63) == 0) {
            return (float) (float) UnsignedKt.ulongToDouble((color >>> 32) & 0xffL) / 255.0f;
        } else {
            // Non-zero spaces keep each color channel as a 16-bit field that qc3.b converts.
            return qc3.b((short) ((color >>> 16) & 0xffffL));
        }
    }

    public static final androidx.compose.ui.graphics.colorspace.ColorSpace getColorSpace(long color) {
        float[] values = ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();
        // Only indices 0 to 63 can result, from the 6-bit mask.
        return ColorSpaces.INSTANCE.getColorSpacesArray$ui_graphics_release()[(int) (color & 63)];
    }

    public static final float getGreen(long color) {
        if ((color & 63) == 0) {
            return (float) (float) UnsignedKt.ulongToDouble((color >>> 40) & 0xffL) / 255.0f;
        } else {
            return qc3.b((short) ((color >>> 32) & 0xffffL));
        }
    }

    public static final float getRed(long color) {
        if ((color & 63) == 0) {
            return (float) (float) UnsignedKt.ulongToDouble((color >>> 48) & 0xffL) / 255.0f;
        } else {
            return qc3.b((short) ((color >>> 48) & 0xffffL));
        }
    }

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
        sb.append(getColorSpace(color).a_4);
        sb.append(')');
        return sb.toString();
    }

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

    final public long value;

    public Color2(long value) {
        this.value = value;
    }
    public static final int stable = 0;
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
    public static final long Unspecified = ColorKt.Color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.INSTANCE.getUnspecified$ui_graphics_release());

}
