/*
 * Generic two-argument function returning R; it fits a lambda.
 */
package app.core;

@FunctionalInterface
public interface TwoArgFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
