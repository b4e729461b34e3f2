/*
 * An immutable paragraph-style value with a font-padding flag and an emoji match mode fixed at 0.
 * Equality and the hash cover both fields. The no-argument constructor sets padding to true.
 */
package app.core;

public final class PlatformParagraphStyle {
    public final boolean includeFontPadding;
    /**
     * This is always 0, so toString always prints the Default label and equality depends only on
     * the padding flag.
     */
    public final int emojiSupportMatch = 0;

    static {
        new PlatformParagraphStyle();
    }

    public PlatformParagraphStyle(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
    }

    public PlatformParagraphStyle() {
        includeFontPadding = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformParagraphStyle)) {
            return false;
        }
        PlatformParagraphStyle other2 = (PlatformParagraphStyle) other;
        if (includeFontPadding != other2.includeFontPadding) {
            return false;
        }
        return emojiSupportMatch == other2.emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true, so the default style hashes to 1231 × 31 + 0 =
        // 38161.
        return (Boolean.hashCode(includeFontPadding) * 31) + Integer.hashCode(emojiSupportMatch);
    }

    @Override
    public final String toString() {
        return "PlatformParagraphStyle(includeFontPadding=" + includeFontPadding + ", emojiSupportMatch=" + (emojiSupportMatch == 0 ? "EmojiSupportMatch.Default" : "Invalid(value=" + emojiSupportMatch + ")") + ')';
    }
}
