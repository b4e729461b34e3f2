/*
 * Abstract base whose only member, build, returns a ResultHandle; both type parameters are bounded
 * by HasStatus.
 */
package app.core;

public abstract class Transformer3<R extends HasStatus, S extends HasStatus> {
  public abstract ResultHandle build();
}
