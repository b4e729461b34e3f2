/*
 * Builds a StaticLayout by copying every field of a params object onto a StaticLayout.Builder,
 * then calling build. Setters that exist only on newer platform levels are reached through compat
 * helpers, and they run only when the device's SDK level is high enough. On older devices those
 * options keep the builder's defaults.
 */
package app.core;

import android.os.Build;
import android.text.StaticLayout;
import kotlin.jvm.internal.Intrinsics;

public final class StaticLayoutBuilder implements StaticLayoutFactory {

    @Override
    public StaticLayout create(StaticLayoutParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Text, range, paint and width are fixed at obtain time; everything after that is optional
        // builder setup.
        StaticLayout.Builder builderObtain = StaticLayout.Builder.obtain(params.text, params.start, params.end, params.paint, params.width);
        builderObtain.setTextDirection(params.textDirection);
        builderObtain.setAlignment(params.alignment);
        builderObtain.setMaxLines(params.maxLines);
        builderObtain.setEllipsize(params.ellipsize);
        builderObtain.setEllipsizedWidth(params.ellipsizedWidth);
        // The platform method takes the additive spacing first and the multiplier second.
        builderObtain.setLineSpacing(params.spacingAdd, params.spacingMult);
        builderObtain.setIncludePad(params.includePad);
        builderObtain.setBreakStrategy(params.breakStrategy);
        builderObtain.setHyphenationFrequency(params.hyphenationFrequency);
        builderObtain.setIndents(params.leftIndents, params.rightIndents);
        // The SDK level is read once and used for both version checks below.
        int i = Build.VERSION.SDK_INT;
        // Justification goes through its compat helper on every call, with no version check here.
        JustificationCompat.setJustificationMode(builderObtain, params.justificationMode);
        // Fallback line spacing is applied only from API 28 on.
        if (i >= 28) {
            LineSpacingFallbackCompat.setUseLineSpacingFromFallbacks(builderObtain, params.useLineSpacingFromFallbacks);
        }
        // Line-break style and word style are applied only from API 33 on; below that, the
        // builder's default line breaking stays in effect.
        if (i >= 33) {
            StaticLayoutCompat.applyLineBreakConfig(builderObtain, params.lineBreakStyle, params.lineBreakWordStyle);
        }
        StaticLayout staticLayoutBuild = builderObtain.build();
        // The null check on the built layout fails with the quoted source expression as its
        // message.
        Intrinsics.checkNotNullExpressionValue(staticLayoutBuild, "obtain(params.text, para\u2026  }\n            }.build()");
        return staticLayoutBuild;
    }
}
