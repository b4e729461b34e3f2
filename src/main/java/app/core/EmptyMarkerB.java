/*
 * It declares nothing but an empty no-argument constructor.
 */
package app.core;

public final class EmptyMarkerB {

  public EmptyMarkerB() {}
}
