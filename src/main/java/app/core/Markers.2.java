/*
 * Namespaces one empty interface, Marker, which declares no methods for implementers to provide.
 */
package app.core;

public final class Markers {
    public interface Marker {}
}
