/*
 * Interface that declares no members, so it is usable only as a type marker.
 */
package app.core;

public interface EmptyMarker7 {
}
