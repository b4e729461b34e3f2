/*
 * Function that converts a ColorValue to the sRGB colour space and returns its four channels as
 * floats in a VectorRect.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaddingMapper extends Lambda implements Function1 {
    public static final PaddingMapper INSTANCE = new PaddingMapper(1);

    @Override
    public final Object invoke(Object obj) {
        long converted = ColorValue.convertTo(((ColorValue) obj).value, ColorSpaces.Srgb);
        float red = ColorValue.getRed(converted);
        float green = ColorValue.getGreen(converted);
        float blue = ColorValue.getBlue(converted);
        float alpha = ColorValue.getAlpha(converted);
        // Alpha is the first argument, ahead of red, green and blue; reordering them changes which
        // slot holds each channel.
        return new VectorRect(alpha, red, green, blue);
    }

    public PaddingMapper(int i) {
        super(i);
    }
}
