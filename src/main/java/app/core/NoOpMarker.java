/*
 * Concrete subclass of AbstractMarker that adds no members of its own.
 */
package app.core;

public final class NoOpMarker extends AbstractMarker {}
