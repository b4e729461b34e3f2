/*
 * Interface exposing one shared DefaultsInstanceHolder through its constant field, created eagerly
 * by the nested class.
 */
package app.core;

public interface DefaultsHolder {
  DefaultsInstanceHolder defaults = DefaultsInstanceHolder.INSTANCE;

  final class DefaultsInstanceHolder {
    public static final DefaultsInstanceHolder INSTANCE = new DefaultsInstanceHolder();
  }
}
