package app.core;

/**
 * Marker interface; it declares no members.
 */
public interface StateMarker3 {
}
