/*
 * Applies font variation settings to a typeface by passing it through a per-thread Paint and
 * reading back the typeface the paint holds. A null typeface gives null, and an empty settings
 * list returns the typeface unchanged.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TypefaceExtensionsKt {
    public static final Typeface applyFontVariations(Typeface typeface, KeyedSpecList variationSettings, Context context) {
        Intrinsics.checkNotNullParameter(variationSettings, "variationSettings");
        ThreadLocal<Paint> paintCache = PaintCache.threadPaint;
        Typeface typeface2 = null;
        if (typeface != null) {
            ArrayList items = variationSettings.items;
            if (!items.isEmpty()) {
                ThreadLocal<Paint> threadPaint = PaintCache.threadPaint;
                Paint paint = threadPaint.get();
                // Creates one Paint per thread on first use and caches it, so later calls on that
                // thread reuse it and no Paint is shared across threads.
                if (paint == null) {
                    paint = new Paint();
                    threadPaint.set(paint);
                }
                paint.setTypeface(typeface);
                ScreenDensity density = DensityFactory.f(context);
                // The settings string is built from the items with a FontVariationFormatter that
                // receives the screen density.
                paint.setFontVariationSettings(ComparableUtils.N(items, null, new FontVariationFormatter(density), 31));
                // Returns the typeface the paint holds after the variation settings were set, not
                // the one passed in.
                typeface = paint.getTypeface();
            }
            typeface2 = typeface;
        }
        return typeface2;
    }
}
