/*
 * Maps a KeyedEntry to the result of passing its key through EntryKeys.MAPPER; INSTANCE is a
 * shared one-argument function.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntryKeyExtractor extends Lambda implements Function1 {
    public static final EntryKeyExtractor INSTANCE = new EntryKeyExtractor(1);

    public EntryKeyExtractor(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        KeyedEntry entry = (KeyedEntry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        KeyState state = EntryKeys.STATE;
        return EntryKeys.MAPPER.map(entry.key);
    }
}
