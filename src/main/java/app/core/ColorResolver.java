/*
 * Stateless singleton that turns a color resource id into a Compose color value, resolved against
 * the theme of the given context.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ColorResolver {
    public static final ColorResolver INSTANCE = new ColorResolver();

    public final long resolveColor(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        return androidx.compose.ui.graphics.ColorKt.Color(context.getResources().getColor(i, context.getTheme()));
    }
}
