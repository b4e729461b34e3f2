/*
 * Builds a fixed scale of thirteen Compose text styles, from headlines h1 to h6 through subtitles,
 * body, button, caption and overline. Each style is created from the shared default style with its
 * own size, letter spacing and weight, then passed through DefaultsHolder2.withFallback with the
 * default font family. The instance is immutable, and equals, hashCode and toString cover all
 * thirteen styles.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class Typography {
    /**
     * Each style is final and fixed by the no-argument constructor; no constructor accepts custom
     * styles.
     */
    public final TextStyle body1;
    public final TextStyle body2;
    public final TextStyle button;
    public final TextStyle caption;
    public final TextStyle h1;
    public final TextStyle h2;
    public final TextStyle h3;
    public final TextStyle h4;
    public final TextStyle h5;
    public final TextStyle h6;
    public final TextStyle overline;
    public final TextStyle subtitle1;
    public final TextStyle subtitle2;

    public Typography() {
        FontFamily defaultFontFamily = FontFamilyHolder.DEFAULT;
        TextStyle defaultTextStyle = DefaultsHolder2.defaultStyle;
        FontWeight fontWeightLight = FontWeight.Light;
        FontWeight normalFontWeight = FontWeight.Normal2;
        FontWeight mediumFontWeight = FontWeight.Medium2;
        // The arguments are a constant flag value shared by every style, the size in sp, the
        // letter spacing, a zero long, null, the base default style, null, and the weight. The
        // sizes run 96, 60, 48, 34, 24 and 20 sp for the headlines, down to 10 sp for overline.
        TextStyle raw_h1 = TextStyle.create(16777081, TextUnitKt.getSp(96), TextUnitKt.getEm(-1.5d), 0L, null, defaultTextStyle, null, fontWeightLight);
        TextStyle raw_h2 = TextStyle.create(16777081, TextUnitKt.getSp(60), TextUnitKt.getEm(-0.5d), 0L, null, defaultTextStyle, null, fontWeightLight);
        // h3 and h5 give their zero letter spacing in sp units, while the other styles use em
        // values.
        TextStyle raw_h3 = TextStyle.create(16777081, TextUnitKt.getSp(48), TextUnitKt.getSp(0), 0L, null, defaultTextStyle, null, normalFontWeight);
        TextStyle raw_h4 = TextStyle.create(16777081, TextUnitKt.getSp(34), TextUnitKt.getEm(0.25d), 0L, null, defaultTextStyle, null, normalFontWeight);
        TextStyle raw_h5 = TextStyle.create(16777081, TextUnitKt.getSp(24), TextUnitKt.getSp(0), 0L, null, defaultTextStyle, null, normalFontWeight);
        // h6, subtitle2 and button use the medium weight, h1 and h2 the light weight, and the rest
        // the normal weight.
        TextStyle raw_h6 = TextStyle.create(16777081, TextUnitKt.getSp(20), TextUnitKt.getEm(0.15d), 0L, null, defaultTextStyle, null, mediumFontWeight);
        TextStyle raw_subtitle1 = TextStyle.create(16777081, TextUnitKt.getSp(16), TextUnitKt.getEm(0.15d), 0L, null, defaultTextStyle, null, normalFontWeight);
        TextStyle raw_subtitle2 = TextStyle.create(16777081, TextUnitKt.getSp(14), TextUnitKt.getEm(0.1d), 0L, null, defaultTextStyle, null, mediumFontWeight);
        TextStyle raw_body1 = TextStyle.create(16777081, TextUnitKt.getSp(16), TextUnitKt.getEm(0.5d), 0L, null, defaultTextStyle, null, normalFontWeight);
        TextStyle raw_body2 = TextStyle.create(16777081, TextUnitKt.getSp(14), TextUnitKt.getEm(0.25d), 0L, null, defaultTextStyle, null, normalFontWeight);
        TextStyle raw_button = TextStyle.create(16777081, TextUnitKt.getSp(14), TextUnitKt.getEm(1.25d), 0L, null, defaultTextStyle, null, mediumFontWeight);
        TextStyle raw_caption = TextStyle.create(16777081, TextUnitKt.getSp(12), TextUnitKt.getEm(0.4d), 0L, null, defaultTextStyle, null, normalFontWeight);
        TextStyle raw_overline = TextStyle.create(16777081, TextUnitKt.getSp(10), TextUnitKt.getEm(1.5d), 0L, null, defaultTextStyle, null, normalFontWeight);
        // Fails fast if the default family holder is null, before any fallback is applied.
        Intrinsics.checkNotNullParameter(defaultFontFamily, "defaultFontFamily");
        // The raw styles are combined with the default font family here; fields are assigned only
        // after all thirteen are built.
        TextStyle h1 = DefaultsHolder2.withFallback(raw_h1, defaultFontFamily);
        TextStyle h2 = DefaultsHolder2.withFallback(raw_h2, defaultFontFamily);
        TextStyle h3 = DefaultsHolder2.withFallback(raw_h3, defaultFontFamily);
        TextStyle h4 = DefaultsHolder2.withFallback(raw_h4, defaultFontFamily);
        TextStyle h5 = DefaultsHolder2.withFallback(raw_h5, defaultFontFamily);
        TextStyle h6 = DefaultsHolder2.withFallback(raw_h6, defaultFontFamily);
        TextStyle subtitle1 = DefaultsHolder2.withFallback(raw_subtitle1, defaultFontFamily);
        TextStyle subtitle2 = DefaultsHolder2.withFallback(raw_subtitle2, defaultFontFamily);
        TextStyle body1 = DefaultsHolder2.withFallback(raw_body1, defaultFontFamily);
        TextStyle body2 = DefaultsHolder2.withFallback(raw_body2, defaultFontFamily);
        TextStyle button = DefaultsHolder2.withFallback(raw_button, defaultFontFamily);
        TextStyle caption = DefaultsHolder2.withFallback(raw_caption, defaultFontFamily);
        TextStyle overline = DefaultsHolder2.withFallback(raw_overline, defaultFontFamily);
        this.h1 = h1;
        this.h2 = h2;
        this.h3 = h3;
        this.h4 = h4;
        this.h5 = h5;
        this.h6 = h6;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.body1 = body1;
        this.body2 = body2;
        this.button = button;
        this.caption = caption;
        this.overline = overline;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Typography)) {
            return false;
        }
        Typography otherTyp = (Typography) other;
        // Styles are compared in declaration order and the first difference returns false.
        if (!Intrinsics.areEqual(this.h1, otherTyp.h1) || !Intrinsics.areEqual(this.h2, otherTyp.h2) || !Intrinsics.areEqual(this.h3, otherTyp.h3) || !Intrinsics.areEqual(this.h4, otherTyp.h4) || !Intrinsics.areEqual(this.h5, otherTyp.h5) || !Intrinsics.areEqual(this.h6, otherTyp.h6) || !Intrinsics.areEqual(this.subtitle1, otherTyp.subtitle1) || !Intrinsics.areEqual(this.subtitle2, otherTyp.subtitle2) || !Intrinsics.areEqual(this.body1, otherTyp.body1) || !Intrinsics.areEqual(this.body2, otherTyp.body2) || !Intrinsics.areEqual(this.button, otherTyp.button) || !Intrinsics.areEqual(this.caption, otherTyp.caption) || !Intrinsics.areEqual(this.overline, otherTyp.overline)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with h1's hash times 31, then folds h2 through caption in order via
        // Strings2.combineHash with multiplier 31, and finally adds overline's hash without a
        // further multiply. Changing the order changes the hash, so equal typographies still hash
        // alike.
        int result = this.h1.hashCode();
        return this.overline.hashCode() + Strings2.combineHash(this.caption, Strings2.combineHash(this.button, Strings2.combineHash(this.body2, Strings2.combineHash(this.body1, Strings2.combineHash(this.subtitle2, Strings2.combineHash(this.subtitle1, Strings2.combineHash(this.h6, Strings2.combineHash(this.h5, Strings2.combineHash(this.h4, Strings2.combineHash(this.h3, Strings2.combineHash(this.h2, result * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Lists every style in the same order equals checks them.
        return "Typography(h1=" + this.h1 + ", h2=" + this.h2 + ", h3=" + this.h3 + ", h4=" + this.h4 + ", h5=" + this.h5 + ", h6=" + this.h6 + ", subtitle1=" + this.subtitle1 + ", subtitle2=" + this.subtitle2 + ", body1=" + this.body1 + ", body2=" + this.body2 + ", button=" + this.button + ", caption=" + this.caption + ", overline=" + this.overline + ')';
    }
}
