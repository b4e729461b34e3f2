/*
 * Formats a map entry as key=value for joinToString. For example, key "walk" with value 0.8
 * becomes "walk=0.8". Callers share the single INSTANCE.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EntryFormatter extends Lambda implements Function1 {
    public static final EntryFormatter INSTANCE = new EntryFormatter();

    public EntryFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "it");
        Object key = entry.getKey();
        Object value = entry.getValue();
        return key + "=" + value;
    }
}
