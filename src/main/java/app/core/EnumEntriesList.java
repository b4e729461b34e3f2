/*
 * Read-only List view over an enum's entries array, in array order. Lookups use each element's
 * ordinal as a direct index instead of scanning, which works only if entries[i] has ordinal i, as
 * in the array from values(). An element counts as present only if the entry at its ordinal is
 * that same instance.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList<T extends Enum<T>> extends kotlin.collections.AbstractList implements EnumList, Serializable {
    public final T[] entries;

    public EnumEntriesList(T[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override 
    public final boolean contains(Object element) {
        // Non-enum values and null give false without any lookup.
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum element2 = (Enum) element;
        Intrinsics.checkNotNullParameter(element2, "element");
        // With entries {A, B}, contains(B) reads entries[1] and finds B. An enum of another type
        // whose ordinal is 1 also reads B but fails the identity check, and an ordinal of 5 makes
        // getOrNull return null, so the result is false rather than an exception.
        return ((Enum) kotlin.collections.ArraysKt.getOrNull(this.entries, element2.ordinal())) == element2;
    }

    @Override
    public final Object get(int index) {
        T[] tArr = this.entries;
        int length = tArr.length;
        if (index < 0 || index >= length) {
            // The message is built from both the index and the size, for example index 4 against
            // size 2.
            throw new IndexOutOfBoundsException(CommonUtils.concatFields("index: ", index, ", size: ", length));
        }
        return tArr[index];
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        Intrinsics.checkNotNullParameter(element2, "element");
        int ordinal = element2.ordinal();
        return ((Enum) kotlin.collections.ArraysKt.getOrNull(this.entries, ordinal)) == element2 ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        Intrinsics.checkNotNullParameter(element2, "element");
        // Each entry appears once in an enum's array, so the last index always equals the first.
        return indexOf(element2);
    }
}
