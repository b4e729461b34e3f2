/*
 * Turns one key-value pair into a URL query fragment, passing both parts through UrlCodec.encode
 * with the flag true. The single shared INSTANCE is a one-argument function, since super is called
 * with arity 1.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyValueFormatter extends Lambda implements Function1 {
    public static final KeyValueFormatter INSTANCE = new KeyValueFormatter(1);

    public KeyValueFormatter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ar6 pair = (ar6) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        String encodedKey = UrlCodec.encode((String) pair.a, true);
        Object value = pair.b;
        // The value goes through String.valueOf first, so non-string values are encoded as their
        // text form. A null value yields only the encoded key, with no "=".
        if (value != null) {
            return encodedKey + "=" + UrlCodec.encode(String.valueOf(value), true);
        }
        return encodedKey;
    }
}
