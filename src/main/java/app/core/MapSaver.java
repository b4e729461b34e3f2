/*
 * Two-argument function that snapshots the given SaveableRegistry and returns that map, or null
 * when the snapshot is empty.
 */
package app.core;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapSaver extends Lambda implements Function2 {
    /**
     * Shared singleton; the argument 2 is the Lambda arity, matching invoke's two parameters.
     */
    public static final MapSaver MAP_SAVER = new MapSaver(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObjectPredicate Saver = (ObjectPredicate) obj;
        SaveableRegistry it = (SaveableRegistry) obj2;
        Intrinsics.checkNotNullParameter(Saver, "$this$Saver");
        Intrinsics.checkNotNullParameter(it, "it");
        Map<String, List<Object>> snapshot = it.snapshot();
        // Returning null instead of an empty map means there is nothing to save.
        if (snapshot.isEmpty()) {
            return null;
        }
        return snapshot;
    }

    public MapSaver(int i) {
        super(i);
    }
}
