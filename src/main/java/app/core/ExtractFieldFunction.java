/*
 * A one-argument function that returns the content field of a ContentKey. The shared INSTANCE is
 * created with arity 1.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtractFieldFunction extends Lambda implements Function1 {
    public static final ExtractFieldFunction INSTANCE = new ExtractFieldFunction(1);

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a ContentKey fails this cast with ClassCastException, and a
        // null argument is rejected by the check below.
        ContentKey key = (ContentKey) obj;
        Intrinsics.checkNotNullParameter(key, "$this$$receiver");
        return key.content;
    }

    public ExtractFieldFunction(int arity) {
        super(arity);
    }
}
