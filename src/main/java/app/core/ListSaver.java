/*
 * Saver function that asks the wrapped function for a list built from the value and requires every
 * non-null entry to pass the scope's predicate. It returns a new ArrayList copy of that list, or
 * null when the list is empty.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListSaver extends Lambda implements Function2 {
    public final Function2<ObjectPredicate, Object, List<Object>> $canBeSaved;

    public ListSaver(Function2<? super ObjectPredicate, Object, ? extends List<Object>> function2) {
        super(2);
        this.$canBeSaved = (Function2<ObjectPredicate, Object, List<Object>>) (Function2) function2;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        ObjectPredicate objectPredicate = (ObjectPredicate) scope;
        Intrinsics.checkNotNullParameter(objectPredicate, "$this$Saver");
        List<Object> saveableList = this.$canBeSaved.invoke(objectPredicate, value);

        int size = saveableList.size();
        for (int i = 0; i < size; i++) {
            Object item = saveableList.get(i);
            // Null entries skip the check; any other entry that the predicate rejects makes the
            // call throw IllegalArgumentException, and nothing is returned.
            if (item != null && !objectPredicate.accept(item)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }
        Collection collection = (Collection) saveableList;
        return !collection.isEmpty() ? new ArrayList<>(collection) : null;
    }
}
