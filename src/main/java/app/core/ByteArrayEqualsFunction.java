/*
 * Singleton two-argument function that compares two byte arrays by content with Arrays.equals and
 * boxes the result; two nulls compare equal, while one null does not.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Lambda;

final class ByteArrayEqualsFunction extends Lambda implements Function2 {
    public static final ByteArrayEqualsFunction INSTANCE = new ByteArrayEqualsFunction();

    public ByteArrayEqualsFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Boolean.valueOf(Arrays.equals((byte[]) obj, (byte[]) obj2));
    }
}
