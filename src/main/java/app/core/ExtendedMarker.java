package app.core;

/**
 * Marker interface with no members of its own; it only extends KotlinMarker.
 */
public interface ExtendedMarker extends KotlinMarker {}
