/*
 * Extends Kotlin's ClosedRange with an isBefore test on two elements, defined by each implementer.
 */
package app.core;

public interface Ordering<T extends Comparable<? super T>> extends kotlin.ranges.ClosedRange<T> {
    boolean isBefore(T first, T second);
}
