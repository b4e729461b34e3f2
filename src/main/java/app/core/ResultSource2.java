/*
 * Joins ResultSource and ResultHolder for the same result type R into one interface.
 */
package app.core;

public interface ResultSource2<R> extends ResultSource<R>, ResultHolder<R> {
}
