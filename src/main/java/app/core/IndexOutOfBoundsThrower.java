/*
 * One-argument function that always throws IndexOutOfBoundsException naming the stored index; its
 * Number argument is unboxed and then ignored.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexOutOfBoundsThrower extends Lambda implements Function1 {

    public final int index;


    public IndexOutOfBoundsThrower(int index) {
        super(1);
        this.index = index;
    }


    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        StringBuilder sb = new StringBuilder("Sequence doesn't contain element at index ");
        sb.append(index);
        sb.append('.');
        throw new IndexOutOfBoundsException(sb.toString());
    }
}
