/*
 * An empty interface declaring no methods, usable as a type marker.
 */
package app.core;

public interface Marker {
}
