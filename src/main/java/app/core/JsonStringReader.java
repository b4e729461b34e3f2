/*
 * JSON lexer over an in-memory string, with the read position held in the inherited field a, where
 * -1 marks a reader past its end. Each scanning method starts from a, skips spaces, tabs, newlines
 * and carriage returns, and moves a past what it consumes. Errors go through the inherited E, m
 * and t helpers. w peeks ahead and restores a and c afterwards, so callers can probe without
 * consuming input.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.internal.AbstractJsonLexer;

public final class JsonStringReader extends AbstractJsonLexer {
    public final String source;

    public JsonStringReader(String str) {
        this.source = str;
    }

    /**
     * Moves a past whitespace and returns the new index, which equals the string length at end of
     * input; when a is already -1, it stays -1 and -1 is returned.
     */
    @Override
    public final int A() {
        // 字符不是空格 制表符 换行符 回车符 跳出\r = 13
        int index = this.a;
        if (index != -1) {
            while (index < this.source.length()) {
                char charAt = this.source.charAt(index);
                if ((charAt == ' ' || charAt == '\n' || charAt == '\r') || charAt == '\t') {
                    index++;
                } else {
                    break;
                }
            }
            this.a = index;
        }
        return index;
    }

    /**
     * Returns true and steps past the comma only when the next non-whitespace character is a
     * comma; otherwise a is left just after the whitespace.
     */
    @Override
    public final boolean C() {
        int iSkipWhitespace = A();
        if (iSkipWhitespace == this.source.length() || iSkipWhitespace == -1 || this.source.charAt(iSkipWhitespace) != ',') {
            return false;
        }
        this.a++;
        return true;
    }

    /**
     * True when the next non-whitespace character can start a value, that is, it is not a closing
     * brace or bracket, a colon or a comma; at end of input it returns false with a set to the
     * length.
     */
    @Override
    public final boolean c() {
        int index = this.a;
        if (index != -1) {
            while (index < this.source.length()) {
                char charAt = this.source.charAt(index);
                if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                    this.a = index;
                    return charAt != '}' && charAt != ']' && charAt != ':' && charAt != ',';
                }
                index++;
            }
            this.a = index;
        }
        return false;
    }

    /**
     * Expects an opening quote, then finds the next quote. Example: for the input "ab" with a at
     * 0, the closing quote is at index 3, so a becomes 4 and ab is returned.
     */
    @Override
    public final String f() {
        i('\"');
        int i = this.a;
        int iIndexOf$default = StringsKt.indexOf(this.source, '\"', i, false);
        // No closing quote: the error helpers run, and the throw null after them throws a
        // NullPointerException if they return.
        if (iIndexOf$default == -1) {
            m();
            t((byte) 1, false);
            throw null;
        }
        // Any backslash before the closing quote hands decoding to the inherited l with the start
        // position and the backslash index; the plain substring path covers only strings without
        // one.
        for (int i2 = i; i2 < iIndexOf$default; i2++) {
            if (this.source.charAt(i2) == '\\') {
                return l(this.a, i2, this.source);
            }
        }
        this.a = iIndexOf$default + 1;
        String strSubstring = this.source.substring(i, iIndexOf$default);
        return strSubstring;
    }

    /**
     * Skips every token that mp0.t classes as type 3 and yields 10 when a is -1 or past the end.
     */
    @Override
    public final byte g() {
        while (true) {
            int i = this.a;
            if (i == -1 || i >= this.source.length()) {
                return (byte) 10;
            }
            byte bTokenTypeOf = mp0.t(this.source.charAt(this.a));
            this.a++;
            if (bTokenTypeOf != 3) {
                return bTokenTypeOf;
            }
        }
    }

    /**
     * Skips whitespace, then requires the next character to be c; running off the end sets a to -1
     * before reporting through E.
     */
    @Override
    public final void i(char c) {
        char charAt;
        int i = this.a;
        if (i == -1) {
            E(c);
            throw null;
        }
        while (true) {
            int i2 = this.a;
            if (i2 >= this.source.length()) {
                this.a = -1;
                E(c);
                throw null;
            }
            String str = this.source;
            this.a = i2 + 1;
            charAt = str.charAt(i2);
            if (!(charAt == ' ' || charAt == '\n' || charAt == '\r' || charAt == '\t')) {
                if (charAt != c) {
                    E(c);
                    throw null;
                }
                return;
            }
        }
    }

    @Override
    public final CharSequence v() {
        return this.source;
    }

    /**
     * Checks for a type-6 token whose y(z) equals str, then a type-5 token, and returns the
     * following y(z), or null on any mismatch; finally restores a and clears c on every path, so
     * the reader state is unchanged.
     */
    @Override
    public final String w(String str, boolean z) {
        int i = this.a;
        try {
            if (g() != 6 || !Intrinsics.areEqual(y(z), str)) {
                return null;
            }
            this.c = null;
            if (g() != 5) {
                return null;
            }
            return y(z);
        } finally {
            this.a = i;
            this.c = null;
        }
    }

    /**
     * Maps any index at or past the end to -1, the marker used for an exhausted reader.
     */
    @Override
    public final int z(int i) {
        return i >= this.source.length() ? -1 : i;
    }
}
