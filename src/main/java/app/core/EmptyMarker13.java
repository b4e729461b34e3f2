/*
 * Implements ReservedMarker but adds no members of its own.
 */
package app.core;

public final class EmptyMarker13 implements ReservedMarker {}
