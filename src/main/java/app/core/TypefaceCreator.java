/*
 * Singleton wrapper around Typeface.create(family, weight, italic) that rejects a null base
 * typeface and checks that the platform returned a non-null result.
 */
package app.core;

import android.graphics.Typeface;
import kotlin.jvm.internal.Intrinsics;

public final class TypefaceCreator {
    public static final TypefaceCreator INSTANCE = new TypefaceCreator();

    public final Typeface createTypeface(Typeface typeface, int i, boolean z) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Typeface create = Typeface.create(typeface, i, z);
        Intrinsics.checkNotNullExpressionValue(create, "create(typeface, finalFontWeight, finalFontStyle)");
        return create;
    }
}
