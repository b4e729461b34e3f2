/*
 * Presents a char array as a CharSequence whose length is the mutable count field, which starts at
 * the full array length. subSequence and toString copy characters into new strings.
 */
package app.core;

import kotlin.text.StringsKt;

public final class CharArraySequence implements CharSequence {

    public final char[] chars;

    public int count;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.count = chars.length;
    }

    @Override
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override
    public final int length() {
        return this.count;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // end is capped at count, e.g. count 3 and end 10 copies from start up to index 3.
        return StringsKt.concatToString(this.chars, start, Math.min(end, this.count));
    }

    @Override
    public final String toString() {
        int i = this.count;
        return StringsKt.concatToString(this.chars, 0, Math.min(i, i));
    }
}
