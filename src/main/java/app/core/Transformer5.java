/*
 * Single-method functional interface: apply maps one T to one R.
 */
package app.core;

@FunctionalInterface
public interface Transformer5<T, R> {
  R apply(T t);
}
