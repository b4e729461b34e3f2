/*
 * Pairs a presence check, hasValue, with the accessor getValue.
 */
package app.core;

public interface ValueHolder<T> {
   boolean hasValue();

   T getValue();
}
