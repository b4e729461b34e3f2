/*
 * Declares an empty final class that holds no state and has no behavior.
 */
package app.core;

public final class EmptyTypeMarker {}
