package app.core;

/**
 * Interface with no members, usable only as a type marker.
 */
public interface EmptyMarker9 {
}
