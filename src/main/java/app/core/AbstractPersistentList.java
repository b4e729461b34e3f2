/*
 * Provides the shared operations of an immutable list type. Membership and iteration are built on
 * indexOf and listIterator(int), while the operations that change contents return a collection
 * from builder, removeAt or filterBy and leave this one as it is. Subclasses supply those
 * primitives, and each method here is defined in terms of them.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AbstractPersistentList<E> extends ReadOnlyListBase<E> implements MutableCollectionWrapper<E> {

    /**
     * Copies this list into a builder, appends each element of the argument in its iteration
     * order, and returns the built result, so this instance is not changed.
     */
    @Override
    public MutableCollectionWrapper<E> plusAll(Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        ListBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public final boolean contains(Object value) {
        // An element counts as present only when indexOf finds it, so containment uses whatever
        // equality indexOf uses.
        return indexOf(value) != -1;
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Iterable iterable = (Iterable) elements;

        boolean z;
        // An empty collection is contained in any list, including an empty one; otherwise the loop
        // stops at the first element that is not found and returns false.
        if (iterable instanceof Collection) {
            if (((Collection<?>) iterable).isEmpty()) {
                return true;
            }
        }

        for (Object element : (Iterable<?>) iterable) {
            if (!contains(element)) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public final MutableCollectionWrapper<E> minus(E element) {
        int index = indexOf(element);
        if (index != -1) {
            return removeAt(index);
        }
        return this;
    }

    @Override
    public final MutableCollectionWrapper<E> minusAll(Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");

        // Passes filterBy a predicate that is true for each element found in the given collection,
        // so that collection's own contains decides membership.
        return filterBy(new ContainsPredicate(elements));
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new ImmutableListSupport.SubList<>(this, fromIndex, toIndex);
    }

    /** Matches every element contained in the given collection. */
    public static final class ContainsPredicate extends Lambda implements Function1 {
        public final Collection elements;

        public ContainsPredicate(Collection elements) {
            super(1);
            this.elements = elements;
        }

        @Override
        public final Object invoke(Object element) {
            return elements.contains(element);
        }
    }
}
