package app.core;

/**
 * Declares an empty nested Marker interface with no members.
 */
public interface Markers2 {

    public interface Marker {
    }
}
