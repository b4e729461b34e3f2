/*
 * ResultHolder that also exposes an integer arity through getArity.
 */
package app.core;

public interface ArityFunction<R> extends ResultHolder<R> {
  public int getArity();
}
