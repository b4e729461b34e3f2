/*
 * Static helpers over newer StaticLayout APIs. One reports whether fallback line spacing is
 * enabled on a layout. The other builds a LineBreakConfig from the given style and word-style
 * values and sets it on a StaticLayout builder, which must happen before that builder builds.
 */
package app.core;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;
import kotlin.jvm.internal.Intrinsics;

public final class StaticLayoutCompat {
    public static final boolean isFallbackLineSpacing(StaticLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        return layout.isFallbackLineSpacingEnabled();
    }

    public static final void applyLineBreakConfig(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Passes the style values straight through to LineBreakConfig, without any range checks
        // here.
        LineBreakConfig lineBreakConfigBuild = LineBreakConfigs.newBuilder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build();
        Intrinsics.checkNotNullExpressionValue(lineBreakConfigBuild, "Builder()\n              \u2026\n                .build()");
        builder.setLineBreakConfig(lineBreakConfigBuild);
    }
}
