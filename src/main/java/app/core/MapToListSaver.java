/*
 * Flattens the map returned by a wrapped saver into one list of alternating keys and values, in
 * the map's iteration order. For example, {a=1, b=2} becomes [a, 1, b, 2].
 */
package app.core;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapToListSaver extends Lambda implements Function2 {
    public final Function2<ObjectPredicate, Object, Map<String, Object>> saver;

    public MapToListSaver(StateMapSaver saver) {
        super(2);
        this.saver = (Function2<ObjectPredicate, Object, Map<String, Object>>) (Function2) saver;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        ObjectPredicate scope = (ObjectPredicate) a;
        // A null first argument throws before the wrapped saver runs.
        Intrinsics.checkNotNullParameter(scope, "$this$listSaver");
        ArrayList list = new ArrayList<>();
        for (Map.Entry entry : this.saver.invoke(scope, b).entrySet()) {
            list.add(entry.getKey());
            list.add(entry.getValue());
        }
        return list;
    }
}
