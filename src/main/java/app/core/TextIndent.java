/*
 * Immutable pair of text-unit lengths, one for the first line of a paragraph and one for every
 * following line. Both values are packed longs handled only through TextUnitUtils, which compares
 * them for equality and formats them for toString. hashCode mixes the two raw longs with the usual
 * multiply-by-31 step.
 */
package app.core;

public final class TextIndent {
    /**
     * Shared indent of zero sp on both lines, built once in the static block below.
     */
    public static final TextIndent ZERO;
    public final long firstLine;
    public final long restLine;

    static {
        ZERO = new TextIndent(TextUnitUtils.sp(0), TextUnitUtils.sp(0));
    }

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) other;
        // Units are compared through TextUnitUtils rather than with ==, and both fields must
        // match.
        if (!TextUnitUtils.areEqual(this.firstLine, textIndent.firstLine) || !TextUnitUtils.areEqual(this.restLine, textIndent.restLine)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TextUnitHolder[] textUnitHolderArr = TextUnitUtils.TYPES;
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + TextUnitUtils.asString(this.firstLine) + ", restLine=" + TextUnitUtils.asString(this.restLine) + ')';
    }
}
