/*
 * Declares no members, so it can serve only as a type marker.
 */
package app.core;

public abstract interface EmptyMarker {
}
