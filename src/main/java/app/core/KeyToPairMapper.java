/*
 * Function that turns a map entry into a KeyValue pair, passing the String key through a22.x and
 * keeping the value unchanged; the shared INSTANCE is provided for reuse.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeyToPairMapper extends Lambda implements Function1 {
    public static final KeyToPairMapper INSTANCE = new KeyToPairMapper(1);

    public KeyToPairMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // A null entry is rejected here, and a key that is not a String makes the cast below throw
        // ClassCastException.
        Intrinsics.checkNotNullParameter(entry, "$this$$receiver");
        return new KeyValue<>(a22.x((String) entry.getKey()), entry.getValue());
    }
}
