/*
 * Precomputes the byte encodings of "[", "]" and "," for one charset, so they need not be encoded
 * each time they are written. UTF-8 uses StringBytes.encodeToByteArray, and any other charset gets
 * a new CharsetEncoder for each symbol.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class JsonSeparatorBytes {
    public final byte[] comma;
    public final byte[] closeBracket;
    public final byte[] openBracket;

    public JsonSeparatorBytes(Charset charset) {
        Intrinsics.checkNotNullParameter(charset, "charset");
        Charset utf8 = Charsets.UTF_8;
        byte[] open;
        // Compared with areEqual, so only a charset equal to Charsets.UTF_8 takes the direct path.
        if (Intrinsics.areEqual(charset, utf8)) {
            open = StringBytes.encodeToByteArray("[");
        } else {
            // A fresh encoder for each symbol keeps one encoding from inheriting state left by
            // another, since CharsetEncoder instances are stateful.
            CharsetEncoder encoder = charset.newEncoder();
            Intrinsics.checkNotNullExpressionValue(encoder, "newEncoder(...)");
            open = EncoderUtils.encode(encoder, "[", 1);
        }
        this.openBracket = open;
        byte[] close;
        if (Intrinsics.areEqual(charset, utf8)) {
            close = StringBytes.encodeToByteArray("]");
        } else {
            CharsetEncoder encoder = charset.newEncoder();
            Intrinsics.checkNotNullExpressionValue(encoder, "newEncoder(...)");
            close = EncoderUtils.encode(encoder, "]", 1);
        }
        this.closeBracket = close;
        byte[] separator;
        if (Intrinsics.areEqual(charset, utf8)) {
            separator = StringBytes.encodeToByteArray(",");
        } else {
            CharsetEncoder encoder = charset.newEncoder();
            Intrinsics.checkNotNullExpressionValue(encoder, "newEncoder(...)");
            separator = EncoderUtils.encode(encoder, ",", 1);
        }
        this.comma = separator;
    }
}
