/*
 * Combines ActionResult2 and Marker52 into one interface that adds no members.
 */
package app.core;

public interface Callbacks2
  extends ActionResult2,
    Marker52 {}
