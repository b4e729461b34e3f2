/*
 * Final empty class with no members; it can't be subclassed and holds no state.
 */
package app.core;

public final class EmptyMarker8 {}
