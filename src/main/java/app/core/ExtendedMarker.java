package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marker interface with no members of its own; it only extends KMappedMarker.
 */
public interface ExtendedMarker extends KMappedMarker {}
