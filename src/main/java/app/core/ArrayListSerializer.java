/*
 * Serializes lists as ArrayList by supplying the element descriptor and the builder hooks that
 * CollectionIteratorAdapter calls. A decoded list starts from empty() or from a copy made by
 * toBuilder. setElement fills it, builderSize reports its size and toResult hands back the same
 * ArrayList.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class ArrayListSerializer<E> extends CollectionIteratorAdapter {
    /**
     * Built once in the constructor, so getDescriptor returns the same instance on every call.
     */
    public final ArrayListDescriptor elementDescriptor;

    public ArrayListSerializer(KSerializer element) {
        super(element);
        Intrinsics.checkNotNullParameter(element, "element");
        SerialDescriptor elementDesc = element.getDescriptor();
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        this.elementDescriptor = new ArrayListDescriptor(elementDesc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.elementDescriptor;
    }

    @Override
    public final Object toBuilder(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Copies into a new ArrayList, so inserting elements never changes the caller's list.
        return new ArrayList<>(list);
    }

    @Override
    public final void setElement(int i, Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        // add(i, ...) inserts and shifts later elements, so i must be between 0 and the current
        // size or ArrayList throws IndexOutOfBoundsException.
        arrayList.add(i, obj2);
    }

    @Override
    public final Object toResult(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        return arrayList;
    }

    @Override
    public final int builderSize(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        return arrayList.size();
    }

    @Override
    public final Object empty() {
        return new ArrayList();
    }
}
