package app.core;

/**
 * Declares no members, so implementing it adds nothing beyond the type itself.
 */
public interface EmptyMarker {}
