/*
 * Decides whether two values of the same type count as equivalent.
 */
package app.core;

public interface Equivalence<T>
{
   boolean equivalent(T first, T second);
}
