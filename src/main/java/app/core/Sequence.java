/*
 * Declares a single-method interface that supplies an iterator over its elements.
 */
package app.core;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
