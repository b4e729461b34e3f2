/*
 * Six-argument function returning R, also typed as a ResultHolder of R.
 */
package app.core;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends ResultHolder<R> {
    R apply(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
