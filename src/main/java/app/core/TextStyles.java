/*
 * Central set of Compose text styles, all built once in the static initializer from the shared
 * AppFonts.textStyle base. Within each group the styles vary only in size, weight and a few extra
 * arguments.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;

public final class TextStyles {
    public static final TextStyles INSTANCE = new TextStyles();
    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodySmall;
    public static final TextStyle captionLarge;
    public static final TextStyle captionMedium;
    public static final TextStyle captionSmall;
    public static final TextStyle displayLarge;
    public static final TextStyle displayMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle headlineSmall;
    public static final TextStyle labelLarge;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;
    public static final TextStyle overlineStyle;
    public static final TextStyle subtitleLarge;
    public static final TextStyle subtitleMedium;
    public static final TextStyle subtitleSmall;
    public static final TextStyle titleLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle titleSmall;

    static {
        // Every style is created from this one base, so changing AppFonts.textStyle affects all
        // twenty-two styles at once.
        TextStyle textStyle = AppFonts.textStyle;
        // Sizes are in sp and weights on the numeric font scale, where 400 is regular and 700 is
        // bold.
        headlineLarge = TextStyle.create(16777209, TextUnits.sp(24), 0L, 0L, null, textStyle, null, new FontWeight(400));
        // Names do not follow size order here: titleMedium (18sp) is larger than titleLarge
        // (16sp), and titleSmall matches titleLarge exactly.
        titleLarge = TextStyle.create(16777209, TextUnits.sp(16), 0L, 0L, null, textStyle, null, new FontWeight(700));
        titleMedium = TextStyle.create(16777209, TextUnits.sp(18), 0L, 0L, null, textStyle, null, new FontWeight(700));
        titleSmall = TextStyle.create(16777209, TextUnits.sp(16), 0L, 0L, null, textStyle, null, new FontWeight(700));
        bodyLarge = TextStyle.create(16777209, TextUnits.sp(16), 0L, 0L, null, textStyle, null, new FontWeight(400));
        // bodyMedium is bold at 14sp, while bodyLarge and bodySmall are regular.
        bodyMedium = TextStyle.create(16777209, TextUnits.sp(14), 0L, 0L, null, textStyle, null, new FontWeight(700));
        bodySmall = TextStyle.create(16777209, TextUnits.sp(14), 0L, 0L, null, textStyle, null, new FontWeight(400));
        // labelLarge is the only style with a different first argument, 16646137, and a non-zero
        // fourth argument, 20sp.
        labelLarge = TextStyle.create(16646137, TextUnits.sp(14), 0L, TextUnits.sp(20), null, textStyle, null, new FontWeight(400));
        labelMedium = TextStyle.create(16777209, TextUnits.sp(16), 0L, 0L, null, textStyle, null, new FontWeight(400));
        labelSmall = TextStyle.create(16777209, TextUnits.sp(14), 0L, 0L, null, textStyle, null, new FontWeight(700));
        captionLarge = TextStyle.create(16777209, TextUnits.sp(14), 0L, 0L, null, textStyle, null, new FontWeight(400));
        captionMedium = TextStyle.create(16777209, TextUnits.sp(12), 0L, 0L, null, textStyle, null, new FontWeight(400));
        // captionSmall (16sp) is larger than captionLarge (14sp) and captionMedium (12sp).
        captionSmall = TextStyle.create(16777209, TextUnits.sp(16), 0L, 0L, null, textStyle, null, new FontWeight(400));
        overlineStyle = TextStyle.create(16777209, TextUnits.sp(12), 0L, 0L, null, textStyle, null, new FontWeight(400));
        // The display styles and headlineSmall share the first argument 16777081 and pass 0.1em as
        // the third argument, an amount scaled to the font size: 1.6sp at 16sp and 1.4sp at 14sp.
        displayLarge = TextStyle.create(16777081, TextUnits.sp(16), TextUnits.em(0.1), 0L, null, textStyle, null, new FontWeight(700));
        displayMedium = TextStyle.create(16777081, TextUnits.sp(14), TextUnits.em(0.1), 0L, null, textStyle, null, new FontWeight(700));
        displaySmall = TextStyle.create(16777081, TextUnits.sp(14), TextUnits.em(0.1), 0L, null, textStyle, null, new FontWeight(400));
        headlineSmall = TextStyle.create(16777081, TextUnits.sp(12), TextUnits.em(0.1), 0L, null, textStyle, null, new FontWeight(700));
        // headlineMedium at 30sp is the largest style, larger than headlineLarge at 24sp.
        headlineMedium = TextStyle.create(16777209, TextUnits.sp(30), 0L, 0L, null, textStyle, null, new FontWeight(700));
        subtitleLarge = TextStyle.create(16777209, TextUnits.sp(16), 0L, 0L, null, textStyle, null, new FontWeight(700));
        subtitleMedium = TextStyle.create(16777209, TextUnits.sp(14), 0L, 0L, null, textStyle, null, new FontWeight(700));
        // subtitleSmall at 10sp is the smallest size in the set.
        subtitleSmall = TextStyle.create(16777209, TextUnits.sp(10), 0L, 0L, null, textStyle, null, new FontWeight(700));
    }
}
