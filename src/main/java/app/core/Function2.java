/*
 * Kotlin two-argument function type with parameters named first and second.
 */
package app.core;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R invoke(P1 first, P2 second);
}
