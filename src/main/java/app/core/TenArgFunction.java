/*
 * Generic marker with nine parameter types and a result R; it adds nothing to ResultHolder.
 */
package app.core;

public interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R>
  extends ResultHolder<R> {

}
