/*
 * A no-argument function that groups the entries of the source index by key into a map of ordered
 * sets, keeping entries in the order they were first seen.
 */
package app.core;

import java.util.HashMap;
import java.util.LinkedHashSet;
import androidx.compose.runtime.JoinedKey;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

/**
 * Groups the entries of a {@link GroupIndex} by their key, combined with the object key where one
 * is set.
 */
public final class MapGrouper extends Lambda implements Function0 {
    public final GroupIndex source;

    @Override
    public final Object invoke() {
        boolean companion = ComposerKt.isTraceInProgress();
        HashMap map = new HashMap<>();
        GroupIndex source = this.source;
        int size = source.entries.size();
        for (int i = 0; i < size; i++) {
            GroupEntry entry = source.entries.get(i);
            Object objectKey = entry.objectKey;
            int key = entry.key;
            Object groupKey;
            // Entries with key 5 and object "a" and entries with key 5 and no object go to
            // separate groups: the first uses a JoinedKey, the second uses the boxed Integer 5.
            if (objectKey != null) {
                groupKey = new JoinedKey(key, entry.objectKey);
            } else {
                groupKey = key;
            }
            Object group = map.get(groupKey);
            if (group == null) {
                // A LinkedHashSet keeps insertion order and ignores an entry equal to one already
                // in the group.
                group = new LinkedHashSet<>();
                map.put(groupKey, group);
            }
            ((LinkedHashSet) group).add(entry);
        }
        return map;
    }

    public MapGrouper(GroupIndex groupIndex) {
        // The argument 0 sets the Kotlin lambda's arity, which matches the no-argument invoke.
        super(0);
        this.source = groupIndex;
    }
}
