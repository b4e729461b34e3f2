/*
 * Two-argument function that appends a list of values under a string key into owner's store and
 * returns Unit. Both arguments are cast and null-checked first, so a wrong type or a null fails
 * before the store is touched.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListPutLambda extends Lambda implements Function2 {
    public final ListOwner owner;

    @Override
    public final Object invoke(Object key, Object values) {
        String key1 = (String) key;
        List values1 = (List) values;

        Intrinsics.checkNotNullParameter(key1, "key");
        Intrinsics.checkNotNullParameter(values1, "values");
        owner.store.append((Iterable) values1, key1);
        return Unit.INSTANCE;
    }

    public ListPutLambda(ListOwner owner) {
        super(2);
        this.owner = owner;
    }
}
