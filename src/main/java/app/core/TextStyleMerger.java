/*
 * Merges optional paragraph attributes onto an existing ParagraphStyle. Each argument that is null
 * (or, for line height, unspecified) keeps the existing value; any other argument replaces it.
 * When no argument would change anything, the original object is returned and no new style is
 * built.
 */
package app.core;

import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextMotion;
import kotlin.jvm.internal.Intrinsics;

public final class TextStyleMerger {
    public static final int UNSET_INT;
    public static final long UNSET_LONG;

    static {
        UNSET_INT = 0;
        TextUnitHolder[] textUnitHolderArr = TextUnitUtils.TYPES;
        UNSET_LONG = TextUnitUtils.UNSPECIFIED;
    }

    /**
     * The parameter j is the line height as a packed text unit; the other arguments are nullable
     * overrides.
     */
    public static final ParagraphStyle mergeTextStyle(ParagraphStyle paragraphStyle, TextAlign textAlign, LayoutDirection textDirection, long j, TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, LineBreak lineBreak, HyphensMode hyphens, TextMotion textMotion) {
        long j2;
        TextAlign textAlign2;
        LayoutDirection textDirection2;
        PlatformParagraphStyle platformStyle2;
        LineHeightStyle lineHeightStyle2;
        LineBreak lineBreak2;
        HyphensMode hyphens2;
        TextMotion textMotion2;
        LayoutDirection textDirection3 = textDirection;
        TextIndent textIndent2 = textIndent;
        PlatformParagraphStyle platformStyle3 = platformStyle;
        LineHeightStyle lineHeightStyle3 = lineHeightStyle;
        LineBreak lineBreak3 = lineBreak;
        HyphensMode hyphens3 = hyphens;
        Intrinsics.checkNotNullParameter(paragraphStyle, "$this$fastMerge");
        TextMotion textMotion3 = paragraphStyle.textMotion;
        HyphensMode hyphensMode = paragraphStyle.hyphens;
        LineBreak lineBreak4 = paragraphStyle.lineBreak;
        LineHeightStyle lineHeightStyle4 = paragraphStyle.lineHeightStyle;
        PlatformParagraphStyle platformParagraphStyle = paragraphStyle.platformStyle;
        LayoutDirection layoutDirection = paragraphStyle.textDirection;
        TextIndent textIndent3 = paragraphStyle.textIndent;
        long j3 = paragraphStyle.lineHeight;
        TextAlign textAlign3 = paragraphStyle.textAlign;
        // Any non-null argument that differs from the current value forces a new style. For
        // example, passing only a textAlign equal to the current one falls through to the else
        // branch.
        if ((textAlign != null && !Intrinsics.areEqual(textAlign, textAlign3)) || ((!TextUnitUtils.isUnspecified(j) && !TextUnitUtils.areEqual(j, j3)) || ((textIndent != null && !Intrinsics.areEqual(textIndent2, textIndent3)) || ((textDirection3 != null && !Intrinsics.areEqual(textDirection3, layoutDirection)) || ((platformStyle3 != null && !Intrinsics.areEqual(platformStyle3, platformParagraphStyle)) || ((lineHeightStyle3 != null && !Intrinsics.areEqual(lineHeightStyle3, lineHeightStyle4)) || (lineBreak3 != null && !Intrinsics.areEqual(lineBreak3, lineBreak4)))))))) {
            j2 = j;
            textAlign2 = textAlign;
        } else {
            j2 = j;
            // Hyphens and text motion are checked separately. If they are also null or equal to
            // the current values, the receiver is returned unchanged.
            if ((hyphens3 == null || Intrinsics.areEqual(hyphens3, hyphensMode)) && (textMotion == null || Intrinsics.areEqual(textMotion, textMotion3))) {
                return paragraphStyle;
            }
            textAlign2 = textAlign;
        }
        // An unspecified line height keeps the existing line height.
        if (TextUnitUtils.isUnspecified(j)) {
            j2 = j3;
        }
        TextIndent textIndent4 = textIndent2 == null ? textIndent3 : textIndent2;
        if (textAlign2 == null) {
            textAlign2 = textAlign3;
        }
        if (textDirection3 == null) {
            textDirection2 = layoutDirection;
        } else {
            textDirection2 = textDirection3;
        }
        // The existing platform style is used only when no platform style is passed in.
        if (platformParagraphStyle == null || platformStyle3 != null) {
            platformStyle2 = platformStyle3;
        } else {
            platformStyle2 = platformParagraphStyle;
        }
        if (lineHeightStyle3 == null) {
            lineHeightStyle2 = lineHeightStyle4;
        } else {
            lineHeightStyle2 = lineHeightStyle3;
        }
        if (lineBreak3 == null) {
            lineBreak2 = lineBreak4;
        } else {
            lineBreak2 = lineBreak3;
        }
        if (hyphens3 == null) {
            hyphens2 = hyphensMode;
        } else {
            hyphens2 = hyphens3;
        }
        if (textMotion == null) {
            textMotion2 = textMotion3;
        } else {
            textMotion2 = textMotion;
        }
        // Worked example: an existing style with alignment Start and line height 20sp, merged with
        // alignment Center and every other argument null, gives alignment Center, line height
        // 20sp, and all other fields copied.
        return new ParagraphStyle(textAlign2, textDirection2, j2, textIndent4, platformStyle2, lineHeightStyle2, lineBreak2, hyphens2, textMotion2);
    }
}
