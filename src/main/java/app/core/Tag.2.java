package app.core;

/**
 * Marker interface with no members. Implementing it adds no behaviour.
 */
public interface Tag {
}
