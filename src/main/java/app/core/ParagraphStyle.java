/*
 * Immutable set of paragraph text attributes such as alignment, direction, line height, indent,
 * line breaking and hyphenation. The main constructor stores them, derives three integer codes
 * with fallbacks for missing values and rejects a negative line height. The mask constructor
 * substitutes defaults for selected arguments. merge overlays another style through
 * TextStyleMerger. equals, hashCode and toString cover the nine attributes but not the derived
 * codes.
 */
package app.core;

import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextMotion;
import kotlin.jvm.internal.Intrinsics;

public final class ParagraphStyle {
    public final TextAlign textAlign;
    public final LayoutDirection textDirection;
    public final long lineHeight;
    public final TextIndent textIndent;
    public final PlatformParagraphStyle platformStyle;
    public final LineHeightStyle lineHeightStyle;
    public final LineBreak lineBreak;
    public final HyphensMode hyphens;
    public final TextMotion textMotion;
    /**
     * Derived in the constructor and not compared by equals, since they follow from the stored
     * attributes.
     */
    public final int textAlignCode;
    public final int lineBreakCode;
    public final int hyphensCode;

    public ParagraphStyle(TextAlign textAlign, LayoutDirection textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, LineBreak lineBreak, HyphensMode hyphens, TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        int alignValue;
        // A null alignment is stored as code 5; otherwise the code is the alignment's hash code.
        if (textAlign != null) {
            alignValue = textAlign.hashCode();
        } else {
            alignValue = 5;
        }
        this.textAlignCode = alignValue;
        final int lineBreakValue;
        // A null line break falls back to the fixed code 0x10301.
        if (lineBreak != null) {
            lineBreakValue = lineBreak.hashCode();
        } else {
            lineBreakValue = 0x10301;
        }
        this.lineBreakCode = lineBreakValue;
        int mode;
        // Without a hyphens mode the code defaults to 1.
        if (hyphens != null) {
            mode = hyphens.mode;
        } else {
            mode = 1;
        }
        this.hyphensCode = mode;
        // An unspecified line height skips the check; any specified value below zero throws, so -2
        // gives "lineHeight can't be negative (-2.0)".
        if (!TextUnitUtils.areEqual(lineHeight, TextUnitUtils.UNSPECIFIED)) {
            boolean greaterOrEqual;
            if (TextUnitUtils.getValue(lineHeight) >= 0.0f) {
                greaterOrEqual = true;
            } else {
                greaterOrEqual = false;
            }
            if (!greaterOrEqual) {
                StringBuilder sb = new StringBuilder("lineHeight can't be negative (");
                sb.append(TextUnitUtils.getValue(lineHeight));
                sb.append(")");
                throw new IllegalStateException(sb.toString());
            }
        }
    }

    // each bit of mask marks an argument to be replaced by its default
    public ParagraphStyle(TextAlign textAlign, LayoutDirection layoutDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformParagraphStyle, LineHeightStyle lineHeightStyle, LineBreak lineBreak, HyphensMode hyphensMode, int mask) {
        // Bits map in argument order: 1 alignment, 2 direction, 4 line height (which becomes
        // UNSPECIFIED), 8 indent, 16 platform style, 32 line height style, 64 line break, 128
        // hyphens. Mask 5 therefore drops alignment and line height, and textMotion is always
        // passed as null.
        this((mask & 1) != 0 ? null : textAlign, (mask & 2) != 0 ? null : layoutDirection, (mask & 4) != 0 ? TextUnitUtils.UNSPECIFIED : lineHeight, (mask & 8) != 0 ? null : textIndent, (mask & 16) != 0 ? null : platformParagraphStyle, (mask & 32) != 0 ? null : lineHeightStyle, (mask & 64) != 0 ? null : lineBreak, (mask & 128) != 0 ? null : hyphensMode, null);
    }

    public final ParagraphStyle merge(ParagraphStyle paragraphStyle) {
        // A null style leaves this one unchanged; otherwise all nine attributes of the argument
        // are handed to TextStyleMerger together with this style.
        if (paragraphStyle == null) {
            return this;
        }
        return TextStyleMerger.mergeTextStyle(this, paragraphStyle.textAlign, paragraphStyle.textDirection, paragraphStyle.lineHeight, paragraphStyle.textIndent, paragraphStyle.platformStyle, paragraphStyle.lineHeightStyle, paragraphStyle.lineBreak, paragraphStyle.hyphens, paragraphStyle.textMotion);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphStyle)) {
            return false;
        }
        ParagraphStyle paragraphStyle = (ParagraphStyle) obj;
        if (!Intrinsics.areEqual(this.textAlign, paragraphStyle.textAlign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textDirection, paragraphStyle.textDirection)) {
            return false;
        }
        // lineHeight is a long compared through TextUnitUtils.areEqual rather than by the other
        // attribute checks.
        if (!TextUnitUtils.areEqual(this.lineHeight, paragraphStyle.lineHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textIndent, paragraphStyle.textIndent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformStyle, paragraphStyle.platformStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineHeightStyle, paragraphStyle.lineHeightStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineBreak, paragraphStyle.lineBreak)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hyphens, paragraphStyle.hyphens)) {
            return false;
        }
        if (Intrinsics.areEqual(this.textMotion, paragraphStyle.textMotion)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int alignHash;
        int directionHash;
        int lineHeightStyleHash;
        TextAlign textAlign = this.textAlign;
        int hashCode = 0;
        if (textAlign != null) {
            alignHash = textAlign.hashCode();
        } else {
            alignHash = 0;
        }
        LayoutDirection layoutDirection = this.textDirection;
        if (layoutDirection != null) {
            // Direction hashes by its integer value; each step multiplies the running total by 31,
            // and null attributes add 0.
            directionHash = Integer.hashCode(layoutDirection.value);
        } else {
            directionHash = 0;
        }
        int combineHash = CommonUtils.combineHash(this.lineHeight, (directionHash + (alignHash * 31)) * 31, 31);
        TextIndent textIndent = this.textIndent;
        int indentHash = (combineHash + (textIndent != null ? textIndent.hashCode() : 0)) * 31;
        PlatformParagraphStyle platformParagraphStyle = this.platformStyle;
        int platformHash = (indentHash + (platformParagraphStyle != null ? platformParagraphStyle.hashCode() : 0)) * 31;
        LineHeightStyle lineHeightStyle = this.lineHeightStyle;
        if (lineHeightStyle != null) {
            lineHeightStyleHash = lineHeightStyle.hashCode();
        } else {
            lineHeightStyleHash = 0;
        }
        int styleHash = (platformHash + lineHeightStyleHash) * 31;
        LineBreak lineBreak = this.lineBreak;
        int lineBreakHash = (styleHash + (lineBreak != null ? lineBreak.hashCode() : 0)) * 31;
        HyphensMode hyphensMode = this.hyphens;
        int hyphensHash = (lineBreakHash + (hyphensMode != null ? Integer.hashCode(hyphensMode.mode) : 0)) * 31;
        TextMotion textMotion = this.textMotion;
        if (textMotion != null) {
            hashCode = textMotion.hashCode();
        }
        return hyphensHash + hashCode;
    }

    @Override
    public final String toString() {
        // lineHeight is shown through TextUnitUtils.asString rather than as the raw long.
        String lineHeightText = TextUnitUtils.asString(this.lineHeight);
        StringBuilder sb = new StringBuilder("ParagraphStyle(textAlign=");
        sb.append(this.textAlign);
        sb.append(", textDirection=");
        sb.append(this.textDirection);
        sb.append(", lineHeight=");
        sb.append(lineHeightText);
        sb.append(", textIndent=");
        sb.append(this.textIndent);
        sb.append(", platformStyle=");
        sb.append(this.platformStyle);
        sb.append(", lineHeightStyle=");
        sb.append(this.lineHeightStyle);
        sb.append(", lineBreak=");
        sb.append(this.lineBreak);
        sb.append(", hyphens=");
        sb.append(this.hyphens);
        sb.append(", textMotion=");
        sb.append(this.textMotion);
        sb.append(")");
        return sb.toString();
    }
}
